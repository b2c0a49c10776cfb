/*
 * Brings the delete action sheet back when the user cancels the delete confirmation, passing the
 * same delete callback again so its actions stay wired.
 */
package com.torrorex.photo.cleaner.activity;

import android.content.DialogInterface;

/**
 * Cancel of the delete confirmation: nothing is deleted and the action sheet comes back, one step
 * up, with the selection as it was.
 */
class SimilarDetailCancelCallback implements DialogInterface.OnCancelListener {
    /**
     * Gives access to the activity and so to its action dialog.
     */
    final SimilarDetailDeleteCallback parent;

    SimilarDetailCancelCallback(SimilarDetailDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.parent.activity.actionDialog.show(true, this.parent);
    }
}
