/*
 * Forwards a tap on a preview page's PhotoView bitmap to the adapter's click listener, so both
 * kinds of preview share one click handler.
 */
package com.torrorex.photo.cleaner.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Tap on a preview page's loaded bitmap (PhotoView reports taps itself): passed on to the
 * adapter's click listener.
 */
class ThumbTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PreviewAdapter adapter;

    ThumbTapListener(PreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The tap coordinates are dropped; only the view is passed on.
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
    }
}
