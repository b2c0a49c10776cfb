/*
 * Scans photos found by FileScanner and sorts them into the three lists passed in: thumbnails,
 * screenshots and small photos. doWork skips missing or zero-length files and those flagged under
 * USELESS_IGNORE_ plus path, and wraps each outcome in a ScanProgress. postProgress adds the item
 * to its list and forwards index and total as message 14, sending at most one message per 10 ms
 * except the final one. finishScan pads the run to at least 600 ms before sending message 15.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.animation.ThreadUtils;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanUselessTask extends Task implements TaskCallback {
    /**
     * Marks outcomes whose item joins no list; such progress objects carry a null item.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_SCREENSHOT = 1;
    public static final int TYPE_THUMBNAIL = 2;
    MessageHandler messageHandler;
    ArrayList<PhotoItem> smallPhotos, screenshots, thumbnails;
    Context context;
    int totalCount;
    List<PhotoItem> scannedItems;
    long startTime;


    @Override
    public void onPostExecute(Object result) {
        finishScan((Void) result);
    }

    @Override
    public void onProgressUpdate(Object result) {
        postProgress((ScanProgress) result);
    }

    public ScanUselessTask(MessageHandler handler, Context c, ArrayList<PhotoItem> smallPhotos, ArrayList<PhotoItem> screenshots, ArrayList<PhotoItem> thumbnails) {
        this.smallPhotos = smallPhotos;
        this.screenshots = screenshots;
        this.thumbnails = thumbnails;
        messageHandler = handler;
        context = c;
    }

    @Override
    protected void doWork() {
        startTime = System.currentTimeMillis();
        // A finishing activity makes the task send nothing, not even message 15.
        if (!((Activity) context).isFinishing()) {
            // This task is passed to FileScanner as its callback.
            scannedItems = FileScanner.scan(context, this);
            if (scannedItems != null && !scannedItems.isEmpty()) {
                totalCount = scannedItems.size();
                int scanIndex = 0;
                for (PhotoItem item : scannedItems) {
                    if (isCancelled()) {
                        finishScan(null);
                        return;
                    }
                    if (item != null) {
                        // Null entries are not counted, so index reaches totalCount only when the
                        // list holds no nulls.
                        scanIndex++;
                        // An empty path skips the file check, and the item goes straight on to the
                        // ignore check and classification.
                        if (!TextUtils.isEmpty(item.path)) {
                            File file = new File(item.path);
                            if (!file.exists() || file.length() == 0) {
                                postProgress(new ScanProgress(scanIndex, totalCount, TYPE_NONE, null));
                                continue;
                            }
                        }
                        Object ignoredObj = Preferences.getInstance(context).get("USELESS_IGNORE_" + item.path);
                        boolean isIgnored = false;
                        // Only a Boolean value counts; any other stored type is treated as not
                        // ignored.
                        if (ignoredObj != null && ignoredObj instanceof Boolean) {
                            isIgnored = (Boolean) ignoredObj;
                        }
                        if (isIgnored) {
                            postProgress(new ScanProgress(scanIndex, totalCount, TYPE_NONE, null));
                            continue;
                        }
                        // Precedence is thumbnail, then screenshot, then small. Reordering
                        // changes which group an item lands in.
                        if (item.thumbnail) {
                            postProgress(new ScanProgress(scanIndex, totalCount, TYPE_THUMBNAIL, item));
                        } else if (FileScanner.isScreenshot(item.path)) {
                            postProgress(new ScanProgress(scanIndex, totalCount, TYPE_SCREENSHOT, item));
                        } else if (FileScanner.isSmallPhoto(item.path, item.width, item.height)) {
                            postProgress(new ScanProgress(scanIndex, totalCount, TYPE_SMALL, item));
                        } else {
                            postProgress(new ScanProgress(scanIndex, totalCount, TYPE_NONE, null));
                        }
                    }
                }
            } else {
                totalCount = 0;
                // Index and total are equal, so this update bypasses the throttle.
                postProgress(new ScanProgress(100, 100, TYPE_NONE, null));
            }
            finishScan(null);
        }
    }

    /**
     * Starts at 0, so the first intermediate update is always sent.
     */
    private long lastUpdateTime = 0;

    private void sendProgress(ScanProgress progress) {
        // Only index and total reach the handler, as arg1 and arg2; the item is not sent.
        Message msg = messageHandler.obtainMessage(14, progress.index, progress.total);
        messageHandler.sendMessage(msg);
    }

    /**
     * Grouping happens before throttling, so every item reaches its list even when its message is
     * dropped.
     */
    public void postProgress(ScanProgress progress) {
        addToGroup(progress);
        // Example: progress 3 of 3 is sent at once, whatever time has passed.
        if (progress.index == progress.total) {
            sendProgress(progress);
            return;
        }
        // intermediate updates are sent at most every 10 ms
        long time = System.currentTimeMillis();
        long dt = time - lastUpdateTime;
        if (dt > 10) {
            lastUpdateTime = time;
            sendProgress(progress);
        }
    }

    private void addToGroup(ScanProgress progress) {
        if (progress == null) {
            return;
        }
        switch (progress.type) {
            case TYPE_SMALL:
                if (progress.item != null) {
                    smallPhotos.add(progress.item);
                }
                break;
            case TYPE_SCREENSHOT:
                if (progress.item != null) {
                    screenshots.add(progress.item);
                }
                break;
            case TYPE_THUMBNAIL:
                if (progress.item != null) {
                    thumbnails.add(progress.item);
                }
                break;
            default:
                break;
        }
    }

    public void finishScan(Void result) {
        final long endTime = System.currentTimeMillis();
        // the scan lasts at least 600 ms
        int delta = (int) (600 - (endTime - startTime));
        // Example: a 250 ms scan gives delta 350 and sleeps 350 ms; a 700 ms scan gives delta -100
        // and does not sleep. The cancel path pads the same way.
        if (delta < 600 && delta > 0) {
            ThreadUtils.sleep(delta);
        }
        messageHandler.sendEmptyMessage(15);
    }

    public class ScanProgress {
        public ScanProgress(final int index, final int total, final int type, final PhotoItem item) {
            this.index = index;
            this.total = total;
            this.type = type;
            this.item = item;
        }

        public int index;
        public int total;
        public int type;

        public PhotoItem item;
    }
}
