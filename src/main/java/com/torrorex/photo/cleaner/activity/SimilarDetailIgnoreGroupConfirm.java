package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;

/**
 * Confirm listener that runs the owner's batch step on the owner's first and second values, read
 * when the user confirms.
 */
class SimilarDetailBatchAction implements ConfirmDialog.OnConfirmListener {
    final SimilarDetailBatchCallback owner;

    SimilarDetailBatchAction(SimilarDetailBatchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Fields are read at confirm time, so any change to the owner after the dialog opens is
        // used.
        this.owner.batch.handle(this.owner.first, this.owner.second);
    }
}
