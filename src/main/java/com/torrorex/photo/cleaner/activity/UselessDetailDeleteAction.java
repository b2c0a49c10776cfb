/*
 * Hands the junk detail's three category lists to the activity's delete when the delete entry of
 * its action dialog is tapped, reading the lists at that moment.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ActionDialog;

/**
 * Delete action that passes the activity's current lists on to delete.
 */
class UselessDetailDeleteAction implements ActionDialog.OnActionListener {
    final CleanerUselessDetailActivity activity;

    UselessDetailDeleteAction(CleanerUselessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Unlike the ignore action, no count is passed here.
        this.activity.delete(this.activity.smallPhotos, this.activity.screenshots, this.activity.thumbs);
    }
}
