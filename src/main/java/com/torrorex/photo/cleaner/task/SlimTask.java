/*
 * Compresses photos in place and reports each one to the handler. doWork handles the selected
 * items, or every item when selectedCount equals the list size. An item not yet slimmed and larger
 * than 819200 bytes is compressed at the first level, compressed again at the second level if it
 * is still at or above that size, and then marked slimmed. Each handled item yields a SlimProgress
 * as message 6 with its running index, selectedCount as total, and the bytes saved. Message 7 ends
 * every run, including a cancelled run or one whose activity is finishing.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.DeviceUtils;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;
import com.torrorex.photo.cleaner.config.Constants;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;

import java.io.File;
import java.util.List;

public class SlimTask extends Task implements TaskCallback {
    MessageHandler messageHandler;
    Context context;
    List<PhotoItem> items;
    int selectedCount;

    @Override
    public void onPostExecute(Object result) {
        finishSlim((Void) result);
    }

    @Override
    public void onProgressUpdate(Object result) {
        postProgress((SlimProgress) result);
    }

    public SlimTask(MessageHandler handler, Context c, List<PhotoItem> sources, int n) {
        messageHandler = handler;
        context = c;
        items = sources;
        selectedCount = n;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            finishSlim(null);
            return;
        }
        if (items == null || items.isEmpty()) {
            finishSlim(null);
            return;
        }
        int slimIndex = 0, sliminSize = items.size();
        for (int i = 0; i < sliminSize; i++) {
            PhotoItem item = items.get(i);
            if (isCancelled()) {
                finishSlim(null);
                return;
            }
            // When selectedCount equals the list size, every item is processed whatever its flag.
            if (!item.selected && selectedCount != sliminSize) {
                continue;
            }
            slimIndex++;
            long savedBytes = 0;
            // Example: a 1000000-byte photo is compressed, while a 500000-byte or already slimmed
            // one is reported with 0 saved bytes.
            if (!item.slimmed && item.size > 819200L) {
                FileOps.compress(item.path, Constants.SLIM_LEVEL_FIRST);
                // still too large: compress again with the second level
                if (new File(item.path).length() >= 819200L) {
                    FileOps.compress(item.path, Constants.SLIM_LEVEL_SECOND);
                }
                final long size = new File(item.path).length();
                // Set even when no bytes were saved, so later runs skip the item.
                item.slimmed = true;
                // A zero length falls back to ConnectionUtil.getDefaultLength so the comparison
                // below still has a size.
                final long realSize = size > 0 ? size : ConnectionUtil.getDefaultLength();
                // Example: 1000000 bytes shrunk to 600000 gives savedBytes 400000 and slimmedSize
                // 600000. No saving leaves slimmedSize unchanged and savedBytes at 0.
                if (realSize < item.size) {
                    DeviceUtils.setPendingScan(context, true);
                    item.slimmedSize = realSize;
                    savedBytes = item.size - item.slimmedSize;
                }
            }
            SlimProgress progress = new SlimProgress(slimIndex, selectedCount, savedBytes, item);
            postProgress(progress);
        }
        finishSlim(null);
    }

    public void postProgress(SlimProgress result) {
        Message msg = messageHandler.obtainMessage(6, result);
        messageHandler.sendMessage(msg);
    }

    public void finishSlim(Void result) {
        messageHandler.sendEmptyMessage(7);
    }

    public class SlimProgress {
        public int index;
        public int total;
        public long savedBytes;
        public PhotoItem item;

        public SlimProgress(int index, int total, final long savedBytes, final PhotoItem item) {
            this.index = index;
            this.total = total;
            this.savedBytes = savedBytes;
            this.item = item;
        }
    }
}
