package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ActionDialog;

/**
 * Ignore action that passes the activity's current lists and count on to ignore.
 */
class UselessDetailCallback implements ActionDialog.OnActionListener {
    final CleanerUselessDetailActivity activity;

    UselessDetailCallback(CleanerUselessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Values are read when the action fires, not when this listener is created.
        this.activity.ignore(this.activity.paths, this.activity.selected, this.activity.others, this.activity.count);
    }
}
