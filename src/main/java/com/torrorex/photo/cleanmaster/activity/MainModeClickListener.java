/*
 * Starts one of the home screen's modes when its view is tapped, guarded by the scanDone and
 * pendingAction flags that MainActivity holds.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

import com.torrorex.photo.cleanmaster.storage.Bounds;

class MainModeClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Bounds mode;

    MainModeClickListener(MainActivity mainActivity, Bounds mode) {
        this.mainActivity = mainActivity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the scan is done. startMode clears pendingAction again once it
        // has started the mode.
        if(mainActivity.scanDone&&!mainActivity.pendingAction) {
            // The flag is set before startMode, so a second tap while the mode is starting sees
            // pendingAction and is dropped.
            mainActivity.pendingAction = true;
            mainActivity.startMode(mode);
        }
    }
}
