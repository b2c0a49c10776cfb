/*
 * Starts the ignore work for the junk detail once the user confirms. It builds an IgnoreTask from
 * the lists and count fixed at construction plus the activity's handler and context, stores it on
 * the activity and submits it.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.task.IgnoreTask;

import java.util.List;

/**
 * Confirm listener for ignoring items. Its lists and count are the ones given at construction.
 */
class UselessDetailIgnoreCallback implements ConfirmDialog.OnConfirmListener {
    final CleanerUselessDetailActivity activity;
    /**
     * Held by reference, so edits to these same list objects before confirm are still seen; only
     * the references and the count are fixed.
     */
    final List smallPhotos;
    final List screenshots;
    final List thumbs;
    final int count;

    UselessDetailIgnoreCallback(CleanerUselessDetailActivity activity, List smallPhotos, List screenshots, List thumbs, int count) {
        this.activity = activity;
        this.smallPhotos = smallPhotos;
        this.screenshots = screenshots;
        this.thumbs = thumbs;
        this.count = count;
    }

    @Override
    public void onConfirm() {
        // Each confirm builds a new IgnoreTask and replaces the activity's taskRunner field, so
        // confirming twice submits two tasks.
        this.activity.taskRunner = new IgnoreTask(this.activity.messageHandler, this.activity.context, this.smallPhotos, this.screenshots, this.thumbs, this.count);
        this.activity.taskRunner.submit();
    }
}
