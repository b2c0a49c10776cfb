/*
 * Runs the second step of ignoring a similar group, once the confirmation opened by
 * SimilarDetailIgnoreGroupCallback is accepted.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.dialog.ConfirmDialog;

/**
 * Confirm listener that runs the activity's ignoreGroup on the parent's photos and groupId, read
 * when the user confirms.
 */
class SimilarDetailIgnoreGroupConfirm implements ConfirmDialog.OnConfirmListener {
    /**
     * Shared with the header callback, so a later header click overwrites the photos and groupId
     * seen here.
     */
    final SimilarDetailIgnoreGroupCallback parent;

    SimilarDetailIgnoreGroupConfirm(SimilarDetailIgnoreGroupCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Fields are read at confirm time, so any change to the parent after the dialog opens is
        // used.
        this.parent.activity.ignoreGroup(this.parent.photos, this.parent.groupId);
    }
}
