package com.torrorex.photo.cleanmaster.activity;

import com.torrorex.photo.cleanmaster.storage.SpaceUsage;
import com.torrorex.photo.cleanmaster.view.PieChart;

class MainPieChartListener implements PieChart.OnDrawOverListener {
    final MainActivity mainActivity;
    final SpaceUsage pieItem;

    MainPieChartListener(MainActivity mainActivity, SpaceUsage pieItem) {
        this.mainActivity = mainActivity;
        this.pieItem = pieItem;
    }

    @Override
    public void onDrawOver() {
        // scanDone lets this run once per result (handleResult clears it), so a rescan writes its
        // new texts and later redraws keep them. It also lets MainModeClickListener act on clicks.
        if (!mainActivity.scanDone) {
            mainActivity.scanDone = true;
            mainActivity.tvPhotoPer.setText(pieItem.getAlbumPercent());
            mainActivity.tvPhotoSize.setText(pieItem.getUsedText(mainActivity.context));
            mainActivity.tvFreeSize.setText(pieItem.getFreeText(mainActivity.context));
        }
    }
}
