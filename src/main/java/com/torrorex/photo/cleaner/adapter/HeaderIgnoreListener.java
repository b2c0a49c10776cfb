/*
 * Forwards a tap on a similar-grid header's ignore button to the adapter's header listener, with
 * the photo at the header's position.
 */
package com.torrorex.photo.cleaner.adapter;

import android.view.View;

import com.torrorex.photo.cleaner.model.PhotoItem;

/**
 * Button of a group header ("ignore group"): tells the adapter's header listener, with the
 * group's first photo.
 */
class HeaderIgnoreListener implements View.OnClickListener {
    final SimilarGridAdapter adapter;
    final int position;

    HeaderIgnoreListener(SimilarGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null photo or an unset header listener makes the tap do nothing.
        PhotoItem photo = adapter.getPhoto(position);
        if (photo != null && adapter.headerListener != null) {
            adapter.headerListener.onHeaderClick(position, photo);
        }
    }
}
