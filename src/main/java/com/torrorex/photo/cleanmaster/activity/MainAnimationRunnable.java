/*
 * Builds the main screen's three animator sets, stores them on MainActivity and starts the intro.
 * introAnimator fades in the title and logo, pops the umbrella and slides the list up, then pops
 * the three mode icons and fades in their bodies. scanAnimator spins the scan icon, and
 * outAnimator slides layoutAnim up into place. Start and end points come from the views' current
 * positions, so the runnable relies on layout having already placed them. resetAnimationState and
 * playIntroAnimation run only after every set has been assigned.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.torrorex.photo.cleaner.animation.DisplayUtils;
import com.torrorex.photo.cleanmaster.config.AppConstants;

import cimi.com.easeinterpolator.EaseCircularOutInterpolator;
import cimi.com.easeinterpolator.EaseExponentialInOutInterpolator;

class MainAnimationRunnable implements Runnable {
    final MainActivity activity;

    MainAnimationRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Animator animatorTitle = ObjectAnimator.ofFloat(activity.layoutTitle, "alpha", 0f, 1f).setDuration(1000);
        Animator animatorLogo = ObjectAnimator.ofFloat(activity.drawerLogo, "alpha", 0f, 1f).setDuration(1000);
        // The umbrella scales up from nothing over 200ms after an 800ms delay, so it ends at
        // 1000ms together with the title, logo and list.
        Animator animatorUmbrellaX = ObjectAnimator.ofFloat(activity.ivUmbrella, "scaleX", 0f, 1f).setDuration(200);
        Animator animatorUmbrellaY = ObjectAnimator.ofFloat(activity.ivUmbrella, "scaleY", 0f, 1f).setDuration(200);
        animatorUmbrellaX.setStartDelay(800);
        animatorUmbrellaY.setStartDelay(800);
        // The list starts at displayHeight, the screen's height, and rises to the y it holds now,
        // easing in and out over 1000ms.
        Animator animatorList = ObjectAnimator.ofFloat(activity.layoutListView, "y", activity.displayHeight, activity.layoutListView.getY()).setDuration(1000);
        animatorList.setInterpolator(new EaseExponentialInOutInterpolator());
        // Subtracting -68dp starts layoutAnim 68dp below its place; where 68dp is 204px and y is
        // 400, it moves from 604 to 400 in 100ms.
        Animator animatorY = ObjectAnimator.ofFloat(activity.layoutAnim, "y", activity.layoutAnim.getY() - DisplayUtils.dpToPx(activity.context, -68f), activity.layoutAnim.getY()).setDuration(100);
        animatorY.setInterpolator(new EaseCircularOutInterpolator());

        // The mode icons start at 0, 100 and 200ms and last 300, 200 and 100ms, so each ends
        // at 300ms. Every mode body fades in at 400 to 500ms.
        Animator animatorD = ObjectAnimator.ofFloat(activity.compressMode.icon, "scaleX", 0f, 1f).setDuration(300);
        Animator animatorDScaleY = ObjectAnimator.ofFloat(activity.compressMode.icon, "scaleY", 0f, 1f).setDuration(300);
        Animator animatorDb = ObjectAnimator.ofFloat(activity.compressMode.body, "alpha", 0f, 1f).setDuration(100);
        animatorDb.setStartDelay(400);

        Animator animatorE = ObjectAnimator.ofFloat(activity.duplicateMode.icon, "scaleX", 0f, 1f).setDuration(200);
        Animator animatorEScaleY = ObjectAnimator.ofFloat(activity.duplicateMode.icon, "scaleY", 0f, 1f).setDuration(200);
        Animator animatorEb = ObjectAnimator.ofFloat(activity.duplicateMode.body, "alpha", 0f, 1f).setDuration(100);
        animatorEb.setStartDelay(400);
        animatorE.setStartDelay(100);
        animatorEScaleY.setStartDelay(100);

        Animator animatorF = ObjectAnimator.ofFloat(activity.junkMode.icon, "scaleX", 0f, 1f).setDuration(100);
        Animator animatorFScaleY = ObjectAnimator.ofFloat(activity.junkMode.icon, "scaleY", 0f, 1f).setDuration(100);
        Animator animatorFb = ObjectAnimator.ofFloat(activity.junkMode.body, "alpha", 0f, 1f).setDuration(100);

        animatorFb.setStartDelay(400);
        animatorF.setStartDelay(200);
        animatorFScaleY.setStartDelay(200);
        activity.introAnimator = new AnimatorSet();
        // animatorList is in both chains, which joins the intro group to the mode group.
        activity.introAnimator.play(animatorTitle).with(animatorLogo).with(animatorUmbrellaX).with(animatorUmbrellaY).with(animatorList);
        // Modes start only after the 1000ms list slide ends.
        activity.introAnimator.play(animatorList).before(animatorD);
        // Start delays still apply inside this group, so measured from the set's start the icons
        // end at 1300ms and the bodies fade in from 1400 to 1500ms.
        activity.introAnimator.play(animatorD).with(animatorDScaleY).with(animatorDb).with(animatorE).with(animatorEScaleY).with(animatorEb).with(animatorF).with(animatorFScaleY).with(animatorFb);
        // Linear timing keeps each 360-degree turn of 2000ms at a constant speed across repeats;
        // with INFINITE repeats the scan set never ends by itself.
        ValueAnimator scanRotation = ObjectAnimator.ofFloat(activity.iv3, "rotation", 0f, AppConstants.FULL_ROTATION_DEGREES).setDuration(2000);
        scanRotation.setRepeatCount(ValueAnimator.INFINITE);
        scanRotation.setInterpolator(new LinearInterpolator());

        activity.scanAnimator = new AnimatorSet();
        activity.scanAnimator.play(scanRotation);

        activity.outAnimator = new AnimatorSet();
        activity.outAnimator.play(animatorY);
        activity.resetAnimationState();
        activity.playIntroAnimation();
    }
}
