/*
 * Clears the app cache through CacheUtils unless the owning Activity is finishing, and posts no
 * handler message either way.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;

import com.torrorex.photo.cleaner.animation.CacheUtils;
import com.torrorex.photo.cleaner.task2.Task;

public class ClearCacheTask extends Task {

    Context context;

    public ClearCacheTask(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        CacheUtils.clear(context);
    }
}
