/*
 * Scans for similar photos behind a blurred album photo. loadData takes the first path from
 * FileScanner and runs SimilarPhotoLoadTask. If no bitmap is set afterwards, it shows the spinner
 * and starts ScanSimilarTask itself; otherwise message 8 sets the blurred bitmap and starts the
 * scan. Progress messages either advance the counter or add a found photo. The end message stores
 * found under TRANSFER_LIST and moves on to the detail screen, or shows the empty layout;
 * onDestroy stops the task and recycles the bitmap.
 */
package com.torrorex.photo.cleaner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.ScanSimilarTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for similar photos behind a blurred photo of the album, then hands the groups to
 * CleanerSimilarDetailActivity, or shows that there are none.
 */
public class CleanerSimilarPhotoActivity extends CleanerBaseActivity implements View.OnClickListener {

    ImageView blurBackground;
    View scanLayout, noneLayout;
    ImageView handleView;
    TextView numText, progressText;

    /** The photo behind the scan, and its blurred bitmap once BlurBitmapTask is done. */
    String path;
    Bitmap bitmap;

    /** Photos of the groups found, in group order. */
    ArrayList<PhotoItem> found = new ArrayList<PhotoItem>();

    @Override
    protected void loadData() {
        setContentView(R.layout.cleaner_activity_similar_photo);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_left);
        blurBackground = (ImageView) findViewById(R.id.iv_blurbg);
        scanLayout = findViewById(R.id.layout_scan);
        noneLayout = findViewById(R.id.layout_none);
        handleView = (ImageView) findViewById(R.id.iv_handle);
        numText = (TextView) findViewById(R.id.tv_num);
        progressText = (TextView) findViewById(R.id.tv_progress);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.btn_txt_similar);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        backIcon.setOnClickListener(this);

        List<String> paths = FileScanner.scanPaths(context);
        // With no photos on the device path is null.
        path = paths.isEmpty() ? null : paths.get(0);
        // With a photo, the scan starts once it is blurred (message 8); without one, at once.
        new SimilarPhotoLoadTask(this).run();
        if (bitmap == null) {
            showLoading();
            startScan();
        }
    }

    @Override
    protected void setupViews() {
    }

    void showLoading() {
        noneLayout.setVisibility(View.GONE);
        scanLayout.setVisibility(View.VISIBLE);
        AnimationHelper.startCircleAnimation(context, handleView);
    }

    private void startScan() {
        taskRunner = new ScanSimilarTask(messageHandler, context);
        taskRunner.submit();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ScanSimilarTask.Progress progress = (ScanSimilarTask.Progress) msg.obj;
                // A progress message without a photo is a counter step; one with a photo is a new
                // find, so the progress text and the found count change separately.
                if (progress.photo == null) {
                    progressText.setText(getString(R.string.txt_scan_num, progress.done, progress.total));
                } else {
                    found.add(progress.photo);
                    numText.setText(String.valueOf(found.size()));
                }
                break;
            case 3:
                // true: the scan was cancelled, the screen is closing.
                if (!(Boolean) msg.obj) {
                    showResult();
                }
                break;
            case 8:
                bitmap = (Bitmap) msg.obj;
                blurBackground.setImageBitmap(bitmap);
                startScan();
                break;
            default:
                break;
        }
    }

    private void showResult() {
        AnimationHelper.clearAnimation(handleView);
        if (found.isEmpty()) {
            scanLayout.setVisibility(View.GONE);
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            // TRANSFER_LIST is written only when something was found, and this screen closes, so
            // going back from the detail screen skips it.
            Preferences.getInstance(context).put("TRANSFER_LIST", found);
            startActivity(new Intent(context, CleanerSimilarDetailActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        stopTask();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopTask();
        if (blurBackground != null) {
            // The view lets go of the bitmap before the bitmap is recycled, so the view is never
            // left holding a recycled bitmap.
            blurBackground.setImageBitmap(null);
        }
        // Recycling twice is avoided, and a screen that never got a bitmap skips this step.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
