/*
 * Puts imgBg's top-left corner 180dp left of and above iv4's centre in window coordinates; for
 * example, iv4 at (100, 300), 200px square, with 180dp as 360px, gives (-160, 40).
 */
package com.torrorex.photo.cleanmaster.activity;

import com.torrorex.photo.cleaner.animation.DisplayUtils;

class MainBackgroundPositionRunnable implements Runnable {
    final MainActivity activity;

    MainBackgroundPositionRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] pos = {0, 0};
        activity.iv4.getLocationInWindow(pos);
        activity.imgBg.setX(pos[0] + activity.iv4.getWidth() / 2 - DisplayUtils.dpToPx(activity.context, 180f));
        activity.imgBg.setY(pos[1] + activity.iv4.getHeight() / 2 - DisplayUtils.dpToPx(activity.context, 180f));
    }
}
