/*
 * Handles a pull-to-refresh on the feedback screen by asking its FeedbackActivity to sync the
 * conversation, and does nothing else.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FeedbackActivity activity;

    FeedbackRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.syncConversation();
    }
}
