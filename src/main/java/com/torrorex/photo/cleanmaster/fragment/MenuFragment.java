/*
 * Shows the side menu and its reply count. Creating the view binds the views, opens the
 * reply-count store and shows the app version. Menu clicks open the settings, feedback or
 * app-links screens, share the app's qrcode.png file, or start an update check. refreshReplies
 * starts a sync of the feedback agent's default conversation, and ReplySyncListener adds the
 * replies it receives to the stored count. updateReplyCount saves each count and posts it to
 * MenuHandler, which calls showReplyCount to set the label. replyStore is created in onCreateView,
 * so that must run before any refresh or feedback click.
 */
package com.torrorex.photo.cleanmaster.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleaner.animation.ShareUtils;
import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.activity.AppsLinkActivity;
import com.torrorex.photo.cleanmaster.activity.FeedbackActivity;
import com.torrorex.photo.cleanmaster.activity.SettingActivity;
import com.torrorex.photo.cleanmaster.update.ReplyPrefs;
import com.torrorex.photo.cleanmaster.update.UpdateChecker;
import com.torrorex.photo.cleanmaster.update.util.VersionUtil;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

import java.io.File;
import java.util.ArrayList;

public class MenuFragment extends Fragment {
    /**
     * Message code that MenuHandler checks; updateReplyCount tags every count message with it.
     */
    static final int MSG_UPDATE_REPLY = 100;

    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.iv_version)
    ImageView ivVersion;
    @Bind(R.id.txt_reply)
    TextView tvReply;

    /**
     * Holds the persisted reply count that the sync adds to and the feedback click resets.
     */
    ReplyPrefs replyStore;
    /**
     * Built on the first update click and then reused, so its listener is set only once.
     */
    UpdateChecker updateChecker;
    /**
     * Share attachments, built on the first share click that finds qrcode.png, then kept for later
     * shares.
     */
    ArrayList<Uri> shareUris;
    /**
     * Prevents overlapping syncs. It is cleared in ReplySyncListener.onReceiveDevReply, or by
     * refreshReplies when starting a sync throws.
     */
    boolean syncing;

    private Conversation conversation;
    private FeedbackAgent feedbackAgent;
    /**
     * A Handler made without a Looper argument uses the Looper of the thread that creates the
     * fragment, so showReplyCount runs on that thread.
     */
    private Handler handler = new MenuHandler(this);
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before the setText below, since it fills tvVersion.
        ButterKnife.bind(this, rootView);
        replyStore = new ReplyPrefs(getActivity());
        tvVersion.setText(getString(R.string.version, VersionUtil.getVersionName(getActivity())));
        return rootView;
    }

    @OnClick({R.id.menu_setting, R.id.menu_update,
            R.id.menu_share, R.id.menu_feedback, R.id.menu_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.menu_update:
                checkForUpdate();
                break;
            case R.id.menu_share:
                // If qrcode.png is missing, shareUris stays null, ShareUtils.share receives null,
                // and the next click looks for the file again.
                if (shareUris == null) {
                    File shareFile = new File(FileUtils.getAppDir(getActivity()), "qrcode.png");
                    if (shareFile.exists()) {
                        shareUris = new ArrayList<>();
                        shareUris.add(Uri.fromFile(shareFile));
                    }
                }
                ShareUtils.share(getActivity(), null, shareUris, null, null);
                break;
            case R.id.menu_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                // The stored count and the label are reset to zero when the feedback screen opens,
                // so the next sync adds to zero.
                replyStore.saveReplySize(0);
                showReplyCount(0);
                break;
            case R.id.menu_app:
                startActivity(new Intent(getActivity(), AppsLinkActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // After this, count messages still queued reach showReplyCount, whose null check on
        // tvReply skips them.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Public entry for a reply sync; callers get no signal when starting it failed.
     */
    public void refreshReplies() {
        try {
            // An exception from starting a sync clears syncing, so a later refresh tries again.
            syncReplies();
        } catch (Exception e) {
            syncing = false;
        }
    }


    private void checkForUpdate() {
        // The ivVersion animation started here is cleared by MenuUpdateListener when the check
        // finishes.
        AnimationHelper.startCircleAnimation(getActivity(), ivVersion);
        if (updateChecker == null) {
            updateChecker = new UpdateChecker(getActivity());
            updateChecker.setUpdateListener(new MenuUpdateListener(this));
        }
        updateChecker.checkUpdate(false);
    }


    @Override
    public void onDestroy() {
        if (updateChecker != null) {
            // Only needed when an update check was started, since updateChecker is created lazily.
            updateChecker.detachContext();
        }
        super.onDestroy();
    }

    private void syncReplies() {
        // Returns without touching the label while an earlier sync is still running.
        if (syncing) {
            return;
        }
        syncing = true;
        // Shows the stored count at once, before the network sync finishes; updateReplyCount also
        // writes the same value back to the store.
        updateReplyCount(replyStore.getReplySize());
        // Each sync makes a new agent and conversation; the fields keep the latest ones.
        feedbackAgent = new FeedbackAgent(getActivity());
        conversation = feedbackAgent.getDefaultConversation();
        // Completion arrives through ReplySyncListener, which adds the received replies to the
        // stored count and clears syncing.
        conversation.sync(new ReplySyncListener(this));
    }

    /**
     * Saves first, then posts: the stored value changes at once, while the label changes only when
     * MenuHandler handles the message. Example: updateReplyCount(3) stores 3 and posts a message
     * with what 100 and obj Integer 3.
     */
    final void updateReplyCount(int replyCount) {
        replyStore.saveReplySize(replyCount);
        Message message = new Message();
        message.what = MSG_UPDATE_REPLY;
        message.obj = replyCount;
        handler.sendMessage(message);
    }

    /**
     * Reached through MenuHandler and directly from the feedback click; zero or below empties the
     * label, and a positive count such as 2 is formatted into R.string.received_replies.
     */
    final void showReplyCount(int replyCount) {
        if (tvReply != null) {
            if (replyCount <= 0)  {
                tvReply.setText("");
            } else {
                tvReply.setText(getString(R.string.received_replies, replyCount));
            }
        }
    }
}
