/*
 * Helpers shared by the job tests: read a view's text, keep copies of every message a task sends
 * through a MessageHandler, and list photo paths in list order.
 */
package com.torrorex.photo.cleaner;

import android.app.Activity;
import android.os.Message;
import android.widget.TextView;

import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/** What the job tests of this package read from screens, tasks and photo lists. */
final class JobHelpers {

    private JobHelpers() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A handler that keeps a copy of each message a task sends. */
    static MessageHandler handler(Activity activity, final List<Message> messages) {
        // Android recycles a message once it has been handled, so a copy is stored; keeping msg
        // itself would leave its fields cleared or reused.
        return new MessageHandler(activity, msg -> messages.add(Message.obtain(msg)));
    }

    static List<String> paths(List<PhotoItem> items) {
        List<String> paths = new ArrayList<String>();
        for (PhotoItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }
}
