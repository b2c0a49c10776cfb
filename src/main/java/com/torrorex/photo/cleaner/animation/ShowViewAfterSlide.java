/*
 * Makes its view VISIBLE only when the animation ends; before that the view keeps whatever
 * visibility it had when the animation started.
 */
package com.torrorex.photo.cleaner.animation;

import android.view.View;
import android.view.animation.Animation;

import com.torrorex.photo.cleaner.listener.SimpleAnimationListener;

final class ShowViewAfterSlide extends SimpleAnimationListener {

    final View view;

    ShowViewAfterSlide(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

}
