/*
 * Creates a new GradientDrawable on each call: a rectangle with 2dp rounded corners, a 0.5dp white
 * border and the given fill colour. Sizes are converted from dp to pixels for the context's
 * display.
 */
package com.torrorex.photo.cleanmaster.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.torrorex.photo.cleaner.animation.DisplayUtils;

public class ShapeDrawables {

    public static Drawable createRoundedBackground(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);

        drawable.setCornerRadius(DisplayUtils.dpToPx(context, 2f));
        drawable.setStroke(DisplayUtils.dpToPx(context, 0.5f), Color.WHITE);
        drawable.setColor(color);
        return drawable;
    }
}
