/*
 * Closes the feedback screen when its view is clicked, by finishing the FeedbackActivity it holds.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCloseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
