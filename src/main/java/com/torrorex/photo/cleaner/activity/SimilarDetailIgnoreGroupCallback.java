/*
 * Handles the ignore-group button of a similar-photo header in two steps. This listener stores the
 * activity's photo list and the tapped photo's group, then opens a confirmation whose listener
 * reads those fields later.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.listener.HeaderListener;
import com.torrorex.photo.cleaner.model.PhotoItem;

import java.util.List;

/**
 * "Ignore group" on a header: keeps the photos and the header's group for the activity's
 * ignoreGroup call and asks for confirmation (SimilarDetailIgnoreGroupConfirm runs the call).
 */
class SimilarDetailIgnoreGroupCallback implements HeaderListener {
    final CleanerSimilarDetailActivity activity;
    /**
     * Set on every header click and read at confirm time; the list is the activity's own
     * reference, not a copy, and both fields stay null and 0 before the first click.
     */
    List<PhotoItem> photos;
    int groupId;

    SimilarDetailIgnoreGroupCallback(CleanerSimilarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderClick(int position, PhotoItem photo) {
        this.photos = this.activity.allPhotos;
        this.groupId = photo.groupId;
        this.activity.confirmDialog.show(false, R.string.txt_similar_over, new SimilarDetailIgnoreGroupConfirm(this), null);
    }
}
