/*
 * On confirmation, submits one batch delete over the three photo lists given at construction,
 * reporting through the activity's message handler.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.task.DeleteBatchTask;

import java.util.List;

class UselessDetailDeleteCallback implements ConfirmDialog.OnConfirmListener {
    final CleanerUselessDetailActivity activity;
    final List smallPhotos;
    final List screenshots;
    final List thumbs;

    UselessDetailDeleteCallback(CleanerUselessDetailActivity activity, List smallPhotos, List screenshots, List thumbs) {
        this.activity = activity;
        this.smallPhotos = smallPhotos;
        this.screenshots = screenshots;
        this.thumbs = thumbs;
    }

    @Override
    public void onConfirm() {
        // The three lists are fixed when the callback is built, but count is read from the
        // activity when the user confirms. The new task replaces whatever the activity held in
        // taskRunner.
        this.activity.taskRunner = new DeleteBatchTask(this.activity.messageHandler, this.activity.context, this.smallPhotos, this.screenshots, this.thumbs, this.activity.count);
        this.activity.taskRunner.submit();
    }
}
