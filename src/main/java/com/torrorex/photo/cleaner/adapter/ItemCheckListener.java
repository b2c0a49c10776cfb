/*
 * Toggles a similar-grid photo's selection when its check mark is tapped, refreshes the whole
 * adapter, then reports the change to the item listener.
 */
package com.torrorex.photo.cleaner.adapter;

import android.view.View;

import com.torrorex.photo.cleaner.model.PhotoItem;

/**
 * Check mark of a similar-grid cell: flips the photo's selection, redraws the grid and tells the
 * adapter's item listener.
 */
class ItemCheckListener implements View.OnClickListener {
    final SimilarGridAdapter adapter;
    final int position;

    ItemCheckListener(SimilarGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PhotoItem photo = adapter.getPhoto(position);
        if (photo == null) {
            return;
        }
        // The flag flips before both the redraw and the callback, so each sees the new state; a
        // second tap undoes the first.
        photo.selected = !photo.selected;
        adapter.notifyDataSetChanged();
        if (adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onItemSelect(position, photo);
        }
    }
}
