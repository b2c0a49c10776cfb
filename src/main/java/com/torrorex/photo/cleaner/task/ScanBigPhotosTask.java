/*
 * Finds large photos worth reducing. Candidates are queried from FileScanner and each one is
 * filtered. A Progress is posted as message 2 for every index, carrying the photo, or null when it
 * is rejected, so index advances for rejected items too. Message 3 is posted at the end. Early
 * exits go through onDone, which pads the run to at least 600 ms.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.torrorex.photo.cleaner.animation.CacheUtils;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.animation.ThreadUtils;
import com.torrorex.photo.cleaner.config.Constants;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;

import java.io.File;
import java.util.List;

public class ScanBigPhotosTask extends Task implements TaskCallback {

    List<PhotoItem> photos;

    long startTime;

    MessageHandler handler;
    Context context;

    public ScanBigPhotosTask(MessageHandler handler, Context context) {
        super();
        this.handler = handler;
        this.context = context;
    }

    @Override
    protected void doWork() {

        // startTime is taken before any exit so onDone measures the whole run.
        startTime = System.currentTimeMillis();

        if (((Activity) context).isFinishing()) {
            return;
        }

        // A null or empty query ends the scan through onDone, which still posts message 3.
        photos = FileScanner.query(context, "TYPE_BIG_PHOTO");
        if (photos == null || photos.isEmpty()) {
            onDone(null);
            return;
        }

        int total = photos.size();
        for (int i = 0; i < total; i++) {
            if (isCancelled()) {
                onDone(null);
                return;
            }
            PhotoItem item = photos.get(i);
            File file = new File(item.path);
            // A missing or empty file is rejected; otherwise its current length replaces
            // item.size.
            if (!file.exists() || file.length() <= 0) {
                item = null;
            } else {
                item.size = file.length();
                boolean excluded = FileScanner.isExcluded(item.bucketName, item.displayName);
                // Photos in excluded buckets or with excluded names, unreadable paths and photos
                // already reduced are dropped.
                if (excluded || !CacheUtils.isReadable(context, item.path) || item.reduced) {
                    item = null;
                } else {
                    long size = 0;
                    // mediaSize is preferred when positive; otherwise the file length just read is
                    // used.
                    if (item.mediaSize > 0) {
                        size = item.mediaSize;
                    } else {
                        size = item.size;
                    }
                    int quality = FileOps.getQuality(item.path);
                    // A photo is kept only if it has at least 819200 bytes (800 × 1024) and a
                    // quality above Constants.MIN_QUALITY. For example, a 1,000,000-byte photo
                    // passes the size test but is still dropped if its quality is at or below the
                    // minimum.
                    if (size < 819200L
                            || quality <= Constants.MIN_QUALITY
                            ) {
                        item = null;
                    }
                }
            }

            sendProgress(new Progress(item, i + 1, total));
            ThreadUtils.delayForCount(total);
        }
        // The normal end posts message 3 directly, without onDone's minimum-time wait.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onResult(Object result) {
        onDone((Void) result);
    }

    @Override
    public void onProgress(Object result) {
        sendProgress((Progress) result);
    }

    public void sendProgress(Progress progress) {
        Message msg = handler.obtainMessage(2, progress);
        handler.sendMessage(msg);
        SystemClock.sleep(1);
    }

    public void onDone(Void vd) {
        long costTime = System.currentTimeMillis() - startTime;
        // keep the scan visible for at least 600 ms
        int costTimeInt = (int) (600L - costTime);
        // For example, a scan that took 250 ms sleeps 350 ms; one that took 700 ms gives -100 and
        // does not sleep.
        if (costTimeInt < 600 && costTimeInt > 0) {
            ThreadUtils.sleep(costTimeInt);
        }
        handler.sendEmptyMessage(3);
    }

    public class Progress {
        public PhotoItem photo;
        public int index;
        public int total;

        public Progress(PhotoItem pItem, int pIndex, int pTotal) {
            this.photo = pItem;
            this.index = pIndex;
            this.total = pTotal;
        }
    }
}
