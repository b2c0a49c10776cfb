/*
 * Forwards a tap on a preview page's full-size image view to the adapter's click listener, if one
 * is set.
 */
package com.torrorex.photo.cleaner.adapter;

import android.view.View;

/**
 * Tap on a preview page's full-size image: passed on to the adapter's click listener.
 */
class ImageClickListener implements View.OnClickListener {
    final PreviewAdapter adapter;

    ImageClickListener(PreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
