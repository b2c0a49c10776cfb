package com.torrorex.photo.cleanmaster.activity;

import android.animation.Animator;
import android.view.View;

import com.torrorex.photo.cleaner.listener.SimpleAnimatorListener;

class MainAnimationEndListener extends SimpleAnimatorListener {
    final MainActivity activity;

    MainAnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // These views appear only when the animation ends, and the scanning state is shown before
        // the scan starts.
        activity.iv4.setVisibility(View.VISIBLE);
        activity.viewDivider1.setVisibility(View.VISIBLE);
        activity.viewDivider2.setVisibility(View.VISIBLE);
        activity.showScanningState();
        activity.startScan();
    }
}
