/*
 * Hides its view by setting it to GONE when the animation it listens to ends, so the view stays
 * visible while it animates.
 */
package com.torrorex.photo.cleaner.animation;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.cleaner.listener.SimpleAnimationListener;

final class HideViewOnEnd extends SimpleAnimationListener {

    final View view;

    HideViewOnEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

}
