/*
 * Forwards a tap on a similar-grid cell to the item listener's onItemClick, with the photo at that
 * cell's position.
 */
package com.torrorex.photo.cleaner.adapter;

import android.view.View;

import com.torrorex.photo.cleaner.model.PhotoItem;

/**
 * Tap on a similar-grid cell: tells the adapter's item listener which photo to preview.
 */
class ItemClickListener implements View.OnClickListener {
    final SimilarGridAdapter adapter;
    final int position;

    ItemClickListener(SimilarGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unlike the check mark, this tap leaves the selection untouched; a null photo or no
        // listener means nothing happens.
        PhotoItem photo = adapter.getPhoto(position);
        if (photo != null && adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onItemClick(position, photo);
        }
    }
}
