/*
 * Loads the stored replies once in the constructor, keeps them in an in-memory list and rewrites
 * the whole JSON file after each change. Unlike the real SDK, sync makes no network call, so a
 * user reply counts as sent as soon as sync runs.
 */
package com.umeng.fb.model;

import android.content.Context;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the feedback service's conversation: not the vendor's code. The replies are kept
 * in files/feedback_conversation.json; sync marks the user's unsent replies sent and moves the
 * developer replies waiting in files/feedback_dev_replies.json (a JSON array of texts) into the
 * conversation. Both callbacks run before sync returns, on the caller's thread.
 */
public class Conversation {

    public static final String CONVERSATION_FILE = "feedback_conversation.json";
    public static final String DEV_REPLIES_FILE = "feedback_dev_replies.json";

    private final File file;
    private final File devRepliesFile;
    private final List<Reply> replies = new ArrayList<>();

    public Conversation(Context context) {
        file = new File(context.getFilesDir(), CONVERSATION_FILE);
        devRepliesFile = new File(context.getFilesDir(), DEV_REPLIES_FILE);
        try {
            JSONArray array = new JSONArray(read(file));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                replies.add(new Reply(o.getString("type"), o.getString("content"), o.getBoolean("sent")));
            }
        } catch (IOException | JSONException e) {
            // No conversation yet.
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(Reply.TYPE_USER_REPLY, content, false));
        save();
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<>();
        for (Reply reply : replies) {
            if (!Reply.TYPE_DEV_REPLY.equals(reply.type) && !reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        List<Reply> received = new ArrayList<>();
        if (devRepliesFile.exists()) {
            try {
                JSONArray array = new JSONArray(read(devRepliesFile));
                for (int i = 0; i < array.length(); i++) {
                    received.add(new Reply(Reply.TYPE_DEV_REPLY, array.getString(i), true));
                }
            } catch (IOException | JSONException e) {
                // An unreadable drop file delivers nothing and is left for the developer to fix.
            }
        }
        replies.addAll(received);
        save();
        if (!received.isEmpty()) {
            devRepliesFile.delete();
        }
        listener.onSendUserReply(sent);
        listener.onReceiveDevReply(received);
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("type", reply.type).put("content", reply.content)
                        .put("sent", reply.sent));
            }
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(array.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private static String read(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } finally {
            in.close();
        }
    }
}
