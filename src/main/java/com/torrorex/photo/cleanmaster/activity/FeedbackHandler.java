/*
 * Refreshes FeedbackActivity's list whenever any message arrives, ignoring what the message holds;
 * it runs on the Looper of the thread that created it.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {

    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adapter.notifyDataSetChanged();
    }

}
