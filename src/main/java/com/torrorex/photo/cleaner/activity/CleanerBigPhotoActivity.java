/*
 * Runs the big-photo scan screen: setupViews queues a cache clear, a file-list load and
 * ScanBigPhotosTask, and their messages come back through handleMessage. Message 1 fills three
 * looping columns with photos. Each progress message adds any found photo to found and foundSize
 * and nudges the columns. The final message stores found under TRANSFER_LIST and shows either the
 * empty state or the slim button. taskRunner holds whichever task is current, the scan or the help
 * dialog's CompressTempTask, so stopTask ends either one.
 */
package com.torrorex.photo.cleaner.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.BuddyGridAdapter;
import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleaner.image.ImageLoaderConfig;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.ClearCacheTask;
import com.torrorex.photo.cleaner.task.CompressTempTask;
import com.torrorex.photo.cleaner.task.LoadFileListTask;
import com.torrorex.photo.cleaner.task.ScanBigPhotosTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's mode 1: scans for big photos over a wall of the user's photos, shows how many were found
 * and their size, and hands them to CleanerBigDetailActivity through TRANSFER_LIST. The help view
 * compresses one found photo into a temp file to show it before and after.
 */
public class CleanerBigPhotoActivity extends CleanerBaseActivity implements View.OnClickListener {

    /**
     * The three photo-wall columns, left to right; showWall and updateProgress always treat them
     * together by index.
     */
    ListView[] lists;
    TextView numText, searchText, tipText;
    View scanLayout, noneLayout, gotoView;
    ImageView helpIcon;
    Button stateButton;
    Dialog helpDialog;

    /**
     * Photos found so far, in the order the progress messages arrive; foundSize is the sum of
     * their sizes, so the two grow together in updateProgress and are never reset.
     */
    ArrayList<PhotoItem> found = new ArrayList<PhotoItem>();
    long foundSize;

    @Override
    protected void loadData() {
        setContentView(R.layout.cleaner_activity_big_photo);
        lists = new ListView[]{(ListView) findViewById(R.id.list_left),
                (ListView) findViewById(R.id.list_middle), (ListView) findViewById(R.id.list_right)};
        numText = (TextView) findViewById(R.id.tv_num);
        searchText = (TextView) findViewById(R.id.tv_search);
        tipText = (TextView) findViewById(R.id.tv_tip);
        scanLayout = findViewById(R.id.layout_scan);
        noneLayout = findViewById(R.id.layout_none);
        gotoView = findViewById(R.id.iv_goto);
        helpIcon = (ImageView) findViewById(R.id.iv_right);
        stateButton = (Button) findViewById(R.id.btn_state);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_left);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_toslim);
        helpIcon.setImageResource(R.drawable.help_btn_selector);
        backIcon.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        gotoView.setOnClickListener(this);
        stateButton.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        // what the last compress session left (share captures, temp.jpg, decoded images) goes
        new ClearCacheTask(context).submit();
        new LoadFileListTask(messageHandler, context).submit();
        // Only the scan is kept in taskRunner, so stopTask from a back press can cancel it; the
        // cache and file-list tasks are not kept.
        taskRunner = new ScanBigPhotosTask(messageHandler, context);
        taskRunner.submit();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            // 1 from LoadFileListTask, 2 and 3 from ScanBigPhotosTask, 4 and 5 from CompressTempTask.
            case 1:
                showWall((List<String>) msg.obj);
                break;
            case 2:
                updateProgress((ScanBigPhotosTask.Progress) msg.obj);
                break;
            case 3:
                showResult();
                break;
            case 4:
                showHelpResult(null, 0);
                break;
            case 5:
                CompressTempTask.Result result = (CompressTempTask.Result) msg.obj;
                showHelpResult(result.path, result.size);
                break;
            default:
                break;
        }
    }

    private void showWall(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Each column starts a third further into the looping list, so the columns differ.
        for (int i = 0; i < lists.length; i++) {
            lists[i].setAdapter(new BuddyGridAdapter(context, paths));
            // Spreads the starting rows evenly over the list; with 30 paths and 3 columns the
            // columns start at 0, 10 and 20.
            lists[i].setSelection(i * paths.size() / lists.length);
        }
    }

    private void updateProgress(ScanBigPhotosTask.Progress progress) {
        // A progress message without a photo only advances the counter text; the columns still
        // scroll.
        if (progress.photo != null) {
            found.add(progress.photo);
            foundSize += progress.photo.size;
            numText.setText(String.valueOf(found.size()));
        }
        // index and total come from the task, so the tip reads as index of total on every message.
        tipText.setText(getString(R.string.txt_scan_num, progress.index, progress.total));
        for (int i = 0; i < lists.length; i++) {
            // The outer columns move 24 pixels and the middle one 48 over 200 ms, so neighbouring
            // columns drift at different speeds.
            lists[i].smoothScrollBy((i % 2 + 1) * 24, 200);
        }
    }

    private void showResult() {
        // Written before the buttons appear, so TRANSFER_LIST already holds the list by the time
        // the goto view or state button opens CleanerBigDetailActivity.
        Preferences.getInstance(context).put("TRANSFER_LIST", found);
        stateButton.setVisibility(View.VISIBLE);
        if (found.isEmpty()) {
            scanLayout.setVisibility(View.GONE);
            noneLayout.setVisibility(View.VISIBLE);
            stateButton.setText(R.string.btn_good);
        } else {
            searchText.setText(R.string.txt_scan_complete);
            tipText.setText(getString(R.string.txt_slim_ex, Formatter.formatFileSize(context, foundSize)));
            gotoView.setVisibility(View.VISIBLE);
            // The help icon becomes visible only in this non-empty branch, which showHelp relies
            // on when it reads the first found photo.
            helpIcon.setVisibility(View.VISIBLE);
            stateButton.setText(R.string.btn_slim);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            onBackPressed();
        } else if (id == R.id.iv_right) {
            showHelp();
        } else if (id == R.id.iv_goto || id == R.id.btn_state) {
            // With nothing found the button only leaves; the detail screen replaces this one.
            if (!found.isEmpty()) {
                startActivity(new Intent(context, CleanerBigDetailActivity.class));
            }
            finish();
        }
    }

    private void showHelp() {
        // A new dialog on each tap; helpDialog always points at the latest, which showHelpResult
        // and onDestroy use.
        helpDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        helpDialog.setContentView(R.layout.cleaner_dialog_help);
        // found is never empty here, because the help icon is shown only after a scan that found
        // photos.
        PhotoItem photo = found.get(0);
        ImageLoaderConfig.getImageLoader(context).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path),
                (ImageView) helpDialog.findViewById(R.id.iv_help_before));
        ((TextView) helpDialog.findViewById(R.id.tv_help_before)).setText(Formatter.formatFileSize(context, photo.size));
        AnimationHelper.startCircleAnimation(context, helpDialog.findViewById(R.id.iv_help_loading));
        helpDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpDialog.dismiss();
            }
        });
        // Any dismissal, through the OK text or otherwise, stops the compress task, so a closed
        // dialog leaves no work running.
        helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopTask();
            }
        });
        helpDialog.show();
        // The scan has already ended when the help icon can be tapped, so replacing taskRunner
        // here drops nothing that is still running.
        taskRunner = new CompressTempTask(messageHandler, context, photo);
        taskRunner.submit();
    }

    /**
     * A null path (the photo was already reduced) or a size of 0 (no saving) shows the fail text.
     */
    private void showHelpResult(String path, long size) {
        // A compress result that arrives after the dialog is closed, or before any dialog exists,
        // is dropped.
        if (helpDialog == null || !helpDialog.isShowing()) {
            return;
        }
        View loading = helpDialog.findViewById(R.id.iv_help_loading);
        AnimationHelper.clearAnimation(loading);
        loading.setVisibility(View.GONE);
        TextView afterText = (TextView) helpDialog.findViewById(R.id.tv_help_after);
        if (path == null || size == 0) {
            afterText.setText(R.string.slim_help_fail);
        } else {
            ImageLoaderConfig.getImageLoader(context).displayImage(ImageDownloader.Scheme.FILE.wrap(path),
                    (ImageView) helpDialog.findViewById(R.id.iv_help_after));
            afterText.setText(Formatter.formatFileSize(context, size));
        }
    }

    @Override
    public void onBackPressed() {
        stopTask();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity, and the dismiss
        // listener also stops the compress task.
        if (helpDialog != null) {
            helpDialog.dismiss();
        }
        super.onDestroy();
    }
}
