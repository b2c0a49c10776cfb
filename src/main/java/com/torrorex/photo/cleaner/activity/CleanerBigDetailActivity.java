/*
 * Shows the photo list stored under the TRANSFER_LIST preference key in a grid, lets the user
 * select photos, and slims the selected ones. loadData reads the list, finishing the activity when
 * it is empty, then binds the views and selects every item. The slim button starts a SlimTask and,
 * 100 ms later, a BlurBitmapTask built from a capture of the grid. Results return through
 * handleMessage: 6 carries per-item progress, 7 ends slimming and shows the share panel, and 8
 * carries a bitmap shown as the background. The state button stops slimming in stage 4; in any
 * other stage it saves a screenshot of the root layout once and shares it.
 */
package com.torrorex.photo.cleaner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.PhotoGridAdapter;
import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleaner.animation.ImageUtils;
import com.torrorex.photo.cleaner.animation.ShareUtils;
import com.torrorex.photo.cleaner.animation.ToastUtils;
import com.torrorex.photo.cleaner.image.ImageLoaderConfig;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.BlurBitmapTask;
import com.torrorex.photo.cleaner.task.SlimTask;
import com.torrorex.photo.cleaner.widget.LoadingView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

public class CleanerBigDetailActivity extends CleanerBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    LinearLayout rootLayout;
    ImageView backIcon;
    TextView titleText, rightText;

    View centerLayout;
    RelativeLayout gridContainer;
    GridView gridView;
    Button slimAllButton;

    ImageView blurBackground;
    LinearLayout slimLayout;
    ImageView handleView;
    TextView sizeText, progressText;

    LinearLayout shareLayout;
    TextView afterSizeText;
    ImageView afterImage;
    Button stateButton;

    PhotoGridAdapter itemAdapter;

    int selectMode;//6 选中状态，7未选中状态
    int stage = 0;//4 正在瘦身，5 完成分享
    /**
     * Kept equal to the number of items whose selected flag is true, by setAllSelected and
     * onItemClick.
     */
    int selectedCount;
    /**
     * Sum of savedBytes over the progress messages of the current run; beginSlim resets it to 0.
     */
    long totalBytes;
    /**
     * processedCount is the index of the latest progress message and totalCount is its total.
     */
    int processedCount, totalCount;

    LoadingView loadingView;
    BlurBitmapTask blurTask;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                updateProgress(msg);
                break;
            case 7:
                showShareResult();
                break;
            case 8:
                showPreview(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the grid and shows the bitmap behind the slim panel. A null bitmap leaves the views as
     * they are. The bitmap is kept in previewBitmap so onDestroy can recycle it.
     */
    private void showPreview(Message msg) {
        previewBitmap = (Bitmap) msg.obj;
        if (previewBitmap != null) {
            gridContainer.setVisibility(View.GONE);
            blurBackground.setBackgroundDrawable(new BitmapDrawable(previewBitmap));
            blurBackground.setVisibility(View.VISIBLE);
        }
    }

    Bitmap previewBitmap;

    ArrayList<PhotoItem> itemList;
    ArrayList<PhotoItem> processedItems;

    /**
     * Example: two updates with savedBytes 300000 and 0 leave totalBytes at 300000. SlimTask marks
     * every item it compressed as slimmed, even one that saved no bytes, so such items are still
     * collected here.
     */
    private void updateProgress(Message msg) {
        SlimTask.SlimProgress progress = (SlimTask.SlimProgress) msg.obj;
        if (progress != null) {
            processedCount = progress.index;
            totalCount = progress.total;
            totalBytes += progress.savedBytes;
            PhotoItem item = progress.item;
            if (item.slimmed) {
                processedItems.add(item);
            }
            sizeText.setText(Formatter.formatFileSize(context, totalBytes));
            progressText.setText(getString(R.string.txt_deal_num, processedCount, totalCount));
        }
    }

    /**
     * Previews the first processed item, or the first listed item when none was processed. With
     * neither it behaves like back. Stage 5 switches the state button to sharing.
     */
    private void showShareResult() {
        stage = 5;
        PhotoItem showItem = null;
        if (null != processedItems && !processedItems.isEmpty()) {
            showItem = processedItems.get(0);
        }
        if (null == showItem) {
            if (null != itemList && !itemList.isEmpty())
                showItem = itemList.get(0);
        }
        if (showItem == null) {
            onBackPressed();
        } else {
            ImageLoaderConfig.getImageLoader(context).displayImage(ImageDownloader.Scheme.FILE.wrap(showItem.path), afterImage);
            afterSizeText.setText(getString(R.string.txt_share_ex, processedCount, Formatter.formatFileSize(context, totalBytes)));
            stateButton.setText(R.string.btn_bottom_share);
            slimLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);

            // The full-size image opens only when a processed item exists, since the click uses
            // processedItems.get(0).
            if (null != processedItems && !processedItems.isEmpty()) {
                afterImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(processedItems.get(0).path)), "image/*");
                        startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public void loadData() {
        itemList = Preferences.getInstance(context).getList("TRANSFER_LIST");
        // An empty or missing list ends the screen before setContentView, so every view field
        // stays null.
        if (null == itemList || itemList.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.cleaner_activity_big_detail);

        rootLayout = (LinearLayout) findViewById(R.id.layout_root);

        backIcon = (ImageView) findViewById(R.id.iv_left);

        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        centerLayout = findViewById(R.id.layout_center);
        gridContainer = (RelativeLayout) findViewById(R.id.layout_gridview);
        gridView = (GridView) findViewById(R.id.gridView);

        slimAllButton = (Button) findViewById(R.id.btn_slim_all);

        blurBackground = (ImageView) findViewById(R.id.iv_blurbg);
        slimLayout = (LinearLayout) findViewById(R.id.layout_slim);
        handleView = (ImageView) findViewById(R.id.iv_handle);
        sizeText = (TextView) findViewById(R.id.tv_slimsize);
        progressText = (TextView) findViewById(R.id.tv_progress);

        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        afterSizeText = (TextView) findViewById(R.id.tv_slim_size);
        afterImage = (ImageView) findViewById(R.id.iv_afterview);
        stateButton = (Button) findViewById(R.id.btn_state);
        // The adapter shares itemList, so flipping an item's selected flag shows in the grid after
        // notifyDataSetChanged.
        itemAdapter = new PhotoGridAdapter(context, itemList);
        gridView.setAdapter(itemAdapter);

        titleText.setText(R.string.txt_toslim);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        rightText.setText(R.string.txt_select_all);
        selectMode = 6;
        //默认全选
        loadingView = new LoadingView(context);
        gridView.setOnItemClickListener(this);
        backIcon.setOnClickListener(this);
        slimAllButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        stateButton.setOnClickListener(this);
        // Through updateSelectState this also sets selectMode and the labels of the right text and
        // slim button to match.
        setAllSelected(true);
    }

    @Override
    protected void setupViews() {
    }

    /**
     * Example: with 5 items, true gives selectedCount 5, selectMode 6 and the cancel label; false
     * gives 0, selectMode 7 and the select-all label.
     */
    private void setAllSelected(boolean isSelected) {
        for (PhotoItem item : itemList) {
            item.selected = isSelected;
        }
        selectedCount = isSelected ? itemList.size() : 0;
        itemAdapter.notifyDataSetChanged();
        updateSelectState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_slim_all) {
            startSlim();
        } else if (v.getId() == R.id.tv_right) {
            // selectMode 7 means not every item is selected, so the tap selects all; in mode 6 it
            // clears all.
            setAllSelected(selectMode == 7);
        } else if (v.getId() == R.id.btn_state) {
            // Stage 4 is set by beginSlim while slimming runs, so the button then stops the task.
            if (4 == stage) {
                stopTask();
            } else {
                // The screenshot is captured and saved only once and reused while its file still
                // exists.
                if (shareFile == null || !shareFile.exists()) {
                    Bitmap bitmap = ImageUtils.captureView(context, rootLayout);
                    if (bitmap != null) {
                        String path = FileUtils.getShareDir(context) + File.separator + FileUtils.createFileName();
                        FileOps.saveBitmap(bitmap, path);
                        shareFile = new File(path);
                    }
                }
                if (shareFile != null && shareFile.exists()) {
                    ArrayList<Uri> list = new ArrayList<Uri>();
                    list.add(Uri.fromFile(shareFile));
                    ShareUtils.share(context, null, list
                            , null, null);
                }
            }
        }
    }

    /**
     * Needs at least one selected item; otherwise only a toast is shown and no task starts.
     */
    private void startSlim() {
        if (selectedCount == 0) {
            ToastUtils.show(context, R.string.text_please);
        } else {
            stopTask();
            AnimationHelper.startCircleAnimation(context, handleView);
            scheduleBlur();
            beginSlim();
        }
    }

    /**
     * The 100 ms delay lets the spin animation start before the capture. Any earlier blur task is
     * cancelled first, so only the latest one runs.
     */
    private void scheduleBlur() {
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopBlurTask();
                blurTask = new BlurBitmapTask(messageHandler, context, ImageUtils.captureView(context, gridContainer));
                blurTask.submit();
            }
        }, 100L);

    }

    final void stopBlurTask() {
        if (null != blurTask) {
            blurTask.cancel();
        }
    }

    /**
     * Resets totals and the processed list so a rerun counts from zero. SlimTask receives the
     * whole list and skips unselected items itself.
     */
    private void beginSlim() {
        stopTask();
        totalBytes = 0L;
        if (null == processedItems) {
            processedItems = new ArrayList<PhotoItem>();
        } else {
            processedItems.clear();
        }
        stage = 4;
        slimLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        stateButton.setVisibility(View.VISIBLE);
        taskRunner = new SlimTask(messageHandler, context, itemList, selectedCount);
        Log.e("photodev", "start");
        taskRunner.submit();
    }


    /**
     * Toggles one item and moves selectedCount by one in the matching direction; out-of-range
     * positions are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < itemList.size()) {
            PhotoItem item = itemList.get(position);
            item.selected = !item.selected;
            if (item.selected) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            itemAdapter.notifyDataSetChanged();
            updateSelectState();
        }
    }

    /**
     * Example: 4 of 5 selected gives mode 7 and the select-all label; 5 of 5 gives mode 6 and
     * cancel. An empty selection always counts as mode 7.
     */
    private void updateSelectState() {
        if (selectedCount > 0 && selectedCount == itemList.size()) {
            selectMode = 6;
            rightText.setText(R.string.btn_cancel);
        } else {
            selectMode = 7;
            rightText.setText(R.string.txt_select_all);
        }
        updateSlimButton();
    }

    private void updateSlimButton() {
        if (selectedCount == 0) {
            slimAllButton.setText(R.string.btn_slim_all);
        } else {
            slimAllButton.setText(getString(R.string.btn_slim_num, selectedCount));
        }
    }


    @Override
    public void onBackPressed() {
        // Both tasks are stopped before ConnectionUtil.clearImageMemoryCache and the default back
        // handling.
        stopTask();
        stopBlurTask();
        ConnectionUtil.clearImageMemoryCache(context);
        super.onBackPressed();
    }

    /**
     * afterImage is null when loadData ended early, which skips the view reset. The preview bitmap
     * is detached from the views before it is recycled.
     */
    @Override
    protected void onDestroy() {
        stopTask();
        stopBlurTask();
        if (afterImage != null) {
            afterImage.setImageBitmap(null);
            blurBackground.setBackgroundDrawable(null);
        }
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Screenshot saved by the state button and reused for later shares.
     */
    File shareFile;
}
