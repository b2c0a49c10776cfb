package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.task.IgnoreTask;

import java.util.List;

/**
 * Confirm listener for ignoring items. Its lists and count are the ones given at construction.
 */
class UselessDetailLoadCallback implements ConfirmDialog.OnConfirmListener {
    final CleanerUselessDetailActivity activity;
    final List paths;
    final List selected;
    final List others;
    final int count;

    UselessDetailLoadCallback(CleanerUselessDetailActivity activity, List paths, List selected, List others, int count) {
        this.activity = activity;
        this.paths = paths;
        this.selected = selected;
        this.others = others;
        this.count = count;
    }

    @Override
    public void onConfirm() {
        // Each confirm builds a new IgnoreTask and replaces the activity's taskRunner field, so
        // confirming twice submits two tasks.
        this.activity.taskRunner = new IgnoreTask(this.activity.messageHandler, this.activity.context, this.paths, this.selected, this.others, this.count);
        this.activity.taskRunner.submit();
    }
}
