/*
 * Reads the current display metrics for the screen size in pixels, and converts dp to pixels with
 * the display density.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtils {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounded to the nearest pixel, so 0.5dp at density 1 is 1px.
     */
    public static int dpToPx(Context context, float dp) {
        // For example, 16dp at density 2.75 is 44.0 + 0.5, cut to 44px; 15dp at density 1.5 is
        // 22.5 + 0.5 = 23px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
