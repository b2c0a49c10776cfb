package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.listener.SimpleAnimationListener;

/**
 * Helper for animation.
 */
public class AnimationHelper {

    public static void startCircleAnimation(Context context, View view) {
        // A null view is ignored here and in clearAnimation.
        if (view != null) view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.circle));
    }

    public static void clearAnimation(View view) {
        if (view != null) view.clearAnimation();
    }

    /**
     * Slides the view in from the top and makes it visible when the animation ends.
     */
    public static void slideInFromTop(Context context, View view) {
        // The slide helpers need a non-null view; startAnimation is called on it directly.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_push_top_in);
        // Visibility changes only at the end, so the view keeps its prior visibility during the
        // slide.
        animation.setAnimationListener(new ShowViewOnEnd(view));
        view.startAnimation(animation);
    }

    public static void slideOutToTop(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_push_top_out);
        // The view turns GONE only at the end, so it stays visible while sliding out.
        animation.setAnimationListener(new HideViewOnEnd(view));
        view.startAnimation(animation);
    }

    /**
     * Slides the view in from the bottom and makes it visible when the animation ends.
     */
    public static void slideInFromBottomDefault(Context context, View view) {
        // ShowViewAfterSlide sets VISIBLE at the end, like ShowViewOnEnd.
        slideInFromBottom(context, view, new ShowViewAfterSlide(view));
    }

    /**
     * The listener replaces any default, so the caller is responsible for visibility.
     */
    public static void slideInFromBottom(Context context, View view, SimpleAnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_push_bottom_in);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Slides the view out to the bottom: visible while animating, gone when it ends.
     */
    public static void slideOutToBottomDefault(Context context, View view) {
        // ToggleViewOnAnimation shows the view at start, so even a hidden view plays the slide
        // out.
        slideOutToBottom(context, view, new ToggleViewOnAnimation(view));
    }

    /**
     * The listener replaces any default, so the caller is responsible for visibility.
     */
    public static void slideOutToBottom(Context context, View view, SimpleAnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_push_bottom_out);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

}
