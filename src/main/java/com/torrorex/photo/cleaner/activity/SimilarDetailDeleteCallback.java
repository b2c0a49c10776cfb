package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.dialog.ActionDialog;

/**
 * Action listener that asks for confirmation before the activity's selected photos are deleted.
 */
class SimilarDetailDeleteCallback implements ActionDialog.OnActionListener {
    final CleanerSimilarDetailActivity activity;

    SimilarDetailDeleteCallback(CleanerSimilarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Nothing is handled here; deleteSelected runs only from the confirm callback.
        this.activity.confirmDialog.show(true, R.string.txt_deal, new SimilarDetailConfirmCallback(this), new SimilarDetailCancelCallback(this));
    }
}
