package com.torrorex.photo.cleaner.listbuddies.adapter;

import android.widget.BaseAdapter;

/**
 * Base of an endless list: it reports a huge count and maps each position back onto the real
 * items, so scrolling never reaches an end. An empty list stays empty.
 */
public abstract class LoopAdapter extends BaseAdapter {

    /** Number of real items. */
    protected abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    /**
     * The real item shown at a list position.
     */
    public int getRealPosition(int position) {
        return position % getRealCount();
    }

    @Override
    public long getItemId(int position) {
        return getRealPosition(position);
    }
}
