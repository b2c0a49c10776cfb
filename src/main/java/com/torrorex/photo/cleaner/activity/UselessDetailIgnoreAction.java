/*
 * Hands the junk detail's three category lists and its count to the activity's ignore when the
 * ignore entry of its action dialog is tapped.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ActionDialog;

/**
 * Ignore action that passes the activity's current lists and count on to ignore.
 */
class UselessDetailIgnoreAction implements ActionDialog.OnActionListener {
    final CleanerUselessDetailActivity activity;

    UselessDetailIgnoreAction(CleanerUselessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Values are read when the action fires, not when this listener is created.
        this.activity.ignore(this.activity.smallPhotos, this.activity.screenshots, this.activity.thumbs, this.activity.count);
    }
}
