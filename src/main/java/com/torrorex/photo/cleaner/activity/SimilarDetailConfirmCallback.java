package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;

/**
 * Confirm step of the delete flow; it reaches the activity through the parent callback.
 */
class SimilarDetailConfirmCallback implements ConfirmDialog.OnConfirmListener {
    final SimilarDetailDeleteCallback parent;

    SimilarDetailConfirmCallback(SimilarDetailDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Uses the activity's allPhotos field as it is when the user confirms, not when the dialog
        // opened.
        this.parent.activity.deleteSelected(this.parent.activity.allPhotos, -1);
    }
}
