package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.task.DeleteBatchTask;

import java.util.List;

/**
 * Confirm listener for batch delete. The lists are fixed at construction.
 */
class UselessDetailDeleteCallback implements ConfirmDialog.OnConfirmListener {
    final CleanerUselessDetailActivity activity;
    final List paths;
    final List selected;
    final List others;

    UselessDetailDeleteCallback(CleanerUselessDetailActivity activity, List paths, List selected, List others) {
        this.activity = activity;
        this.paths = paths;
        this.selected = selected;
        this.others = others;
    }

    @Override
    public void onConfirm() {
        // The lists are the ones given at construction, but count is read from the activity at
        // confirm time.
        this.activity.taskRunner = new DeleteBatchTask(this.activity.messageHandler, this.activity.context, this.paths, this.selected, this.others, this.activity.count);
        this.activity.taskRunner.submit();
    }
}
