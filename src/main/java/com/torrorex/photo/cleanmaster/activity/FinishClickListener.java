/*
 * Click listener that closes AppsLinkActivity by calling finish on it, whichever view was clicked.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AppsLinkActivity activity;

    FinishClickListener(AppsLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
