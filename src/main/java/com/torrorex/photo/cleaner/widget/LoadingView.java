/*
 * A progress bar put into indeterminate mode when it is constructed, so there is never a progress
 * value to set.
 */
package com.torrorex.photo.cleaner.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Spinning wheel shown while work of unknown length runs.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
