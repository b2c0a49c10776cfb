/*
 * Shows the view as soon as the animation starts and removes it from layout with GONE when it
 * ends, so the view is visible only while animating.
 */
package com.torrorex.photo.cleaner.animation;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.cleaner.listener.SimpleAnimationListener;

final class ToggleViewOnAnimation extends SimpleAnimationListener {

    final View view;

    ToggleViewOnAnimation(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

}
