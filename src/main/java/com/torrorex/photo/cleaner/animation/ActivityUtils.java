/*
 * Prepares the shared image loader by calling ImageLoaderConfig.getImageLoader and discarding the
 * loader it returns.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.Context;

import com.torrorex.photo.cleaner.image.ImageLoaderConfig;

public class ActivityUtils {

    /**
     * Makes the shared image loader ready for the activity's grids; built once, later calls reuse
     * it.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfig.getImageLoader(context);
    }
}
