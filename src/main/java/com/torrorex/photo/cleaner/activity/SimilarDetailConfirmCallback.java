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
        // Uses the activity's group field as it is when the user confirms, not when the dialog
        // opened.
        this.parent.activity.dealGroup(this.parent.activity.group, -1);
    }
}
