package com.torrorex.photo.cleanmaster.activity;

import com.torrorex.photo.cleanmaster.storage.SpaceUsage;
import com.torrorex.photo.cleanmaster.view.PieChart;

class MainPieChartListener implements PieChart.OnDrawOverListener {
    final MainActivity mainActivity;
    final SpaceUsage usage;

    MainPieChartListener(MainActivity mainActivity, SpaceUsage usage) {
        this.mainActivity = mainActivity;
        this.usage = usage;
    }

    @Override
    public void onDrawOver() {
        // scanDone lets this run once per result (handleResult clears it), so a rescan writes its
        // new texts and later redraws keep them. It also lets MainModeClickListener act on clicks.
        if (!mainActivity.scanDone) {
            mainActivity.scanDone = true;
            mainActivity.tvPhotoPer.setText(usage.getAlbumPercent());
            mainActivity.tvPhotoSize.setText(usage.getUsedText(mainActivity.context));
            mainActivity.tvFreeSize.setText(usage.getFreeText(mainActivity.context));
        }
    }
}
