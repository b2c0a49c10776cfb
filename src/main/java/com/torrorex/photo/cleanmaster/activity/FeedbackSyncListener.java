/*
 * Receives feedback sync results for FeedbackActivity. Sent replies are ignored. Every
 * developer-reply callback stops the refresh spinner, and one with at least one reply also posts a
 * handler message and scrolls the list.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements SyncListener {
    final FeedbackActivity activity;

    FeedbackSyncListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(List<Reply> list) {

    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {
        activity.refreshLayout.setRefreshing(false);
        if (null != list && list.size() >= 1) {
            activity.handler.sendMessage(new Message());
            activity.replyList.setSelection(activity.conversation.getReplyList()
                    .size());
        }
    }
}
