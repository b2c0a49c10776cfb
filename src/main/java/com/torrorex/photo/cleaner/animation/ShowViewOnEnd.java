/*
 * Sets its view to VISIBLE when the observed animation ends, leaving the visibility untouched at
 * the start and during the animation.
 */
package com.torrorex.photo.cleaner.animation;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.cleaner.listener.SimpleAnimationListener;

final class ShowViewOnEnd extends SimpleAnimationListener {

    final View view;

    ShowViewOnEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

}
