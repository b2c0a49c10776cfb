/*
 * Base pager adapter that keeps an inflater for subclasses and makes a data refresh rebuild pages
 * instead of reusing them.
 */
package com.torrorex.photo.cleaner.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;

public abstract class MyPagerAdapter extends PagerAdapter {
    LayoutInflater inflater;
    Context context;

    public MyPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void notifyDataSetChanged() {
        // The count taken here is how many of the following getItemPosition calls answer
        // POSITION_NONE. Any count left over stays for later calls.
        this.pendingCount = this.getCount();
        super.notifyDataSetChanged();
    }

    int pendingCount = 0;

    /**
     * 数据刷新后对已有页面返回POSITION_NONE，使其重新创建
     */
    public int getItemPosition(Object object) {
        if (this.pendingCount > 0) {
            this.pendingCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
