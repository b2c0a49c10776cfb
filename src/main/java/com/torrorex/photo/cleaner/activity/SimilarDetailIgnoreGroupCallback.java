package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.listener.HeaderListener;
import com.torrorex.photo.cleaner.model.PhotoItem;

import java.util.List;

/**
 * "Ignore group" on a header: keeps the photos and the header's group as the batch step's
 * values and asks for confirmation (SimilarDetailBatchAction runs the step).
 */
class SimilarDetailBatchCallback implements HeaderListener {
    final CleanerSimilarDetailActivity batch;
    List<PhotoItem> first;
    int second;

    SimilarDetailBatchCallback(CleanerSimilarDetailActivity batch) {
        this.batch = batch;
    }

    @Override
    public void onHeaderClick(int position, PhotoItem photo) {
        this.first = this.batch.group;
        this.second = photo.groupId;
        this.batch.dialog.show(false, R.string.txt_similar_over, new SimilarDetailBatchAction(this), null);
    }
}
