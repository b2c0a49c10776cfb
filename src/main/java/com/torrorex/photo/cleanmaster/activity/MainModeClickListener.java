package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

import com.torrorex.photo.cleanmaster.storage.Bounds;

class MainPieClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Bounds pieItem;

    MainPieClickListener(MainActivity mainActivity, Bounds pieItem) {
        this.mainActivity = mainActivity;
        this.pieItem = pieItem;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the scan is done. pendingAction stays set here, so later clicks
        // do nothing until something clears it.
        if(mainActivity.scanDone&&!mainActivity.pendingAction) {
            mainActivity.pendingAction = true;
            mainActivity.startMode(pieItem);
        }
    }
}
