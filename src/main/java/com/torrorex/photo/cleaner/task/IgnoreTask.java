/*
 * Marks the selected photos in up to three lists as ignored by storing true in Preferences under
 * USELESS_IGNORE_ plus the photo path. ScanUselessTask reads this same key to skip a photo. The
 * three lists are walked in turn; each selected non-null item is saved, removed from its list
 * through the iterator, and reported to the handler as message 12 with an IgnoreProgress holding a
 * running index and the caller-supplied total. A final 100/100 progress and message 17 mark the
 * end; cancellation sends 17 without that final progress.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;

import java.util.Iterator;
import java.util.List;

public class IgnoreTask extends Task implements TaskCallback {
    MessageHandler messageHandler;
    Context context;
    List<PhotoItem> firstList, secondList, thirdList;
    int total = 0;

    /**
     * Both callbacks route to the same senders that doWork uses directly.
     */
    @Override
    public void onPostExecute(Object result) {
        finishIgnore((Void) result);
    }

    @Override
    public void onProgressUpdate(Object result) {
        sendProgress((IgnoreProgress) result);
    }

    public IgnoreTask(MessageHandler handler, Context c, List<PhotoItem> photoItems1,
                      List<PhotoItem> photoItems2, List<PhotoItem> photoItems3, int total) {
        messageHandler = handler;
        context = c;
        firstList = photoItems1;
        secondList = photoItems2;
        thirdList = photoItems3;
        this.total = total;
    }

    @Override
    protected void doWork() {
        // The context must be an Activity, or the cast throws. When the activity is finishing
        // nothing is sent, not even message 17.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // With all three lists empty only the 100/100 progress is sent and message 17 is not.
        if ((firstList == null || firstList.isEmpty()) && (secondList == null || secondList.isEmpty()) && (thirdList == null || thirdList.isEmpty())) {
            sendProgress(new IgnoreProgress(100, 100));
            return;
        }
        // The index runs across all three lists. Example: 2 selected items in the first list and 3
        // in the second reach index 5.
        int index = 0;
        if (firstList != null && !firstList.isEmpty()) {
            Iterator<PhotoItem> iterator = firstList.iterator();
            while (iterator.hasNext()) {
                if (isCancelled()) {
                    finishIgnore(null);
                    return;
                }
                PhotoItem item = iterator.next();
                if (item == null || !item.selected) {
                    continue;
                }
                index++;
                saveIgnored(item);
                // Removing through the iterator shrinks the list that was passed in, so the
                // caller's list loses each ignored item.
                iterator.remove();
                IgnoreProgress progress = new IgnoreProgress(index, total);
                sendProgress(progress);
            }
        }
        if (secondList != null && !secondList.isEmpty()) {
            Iterator<PhotoItem> iterator = secondList.iterator();
            while (iterator.hasNext()) {
                if (isCancelled()) {
                    finishIgnore(null);
                    return;
                }
                PhotoItem item = iterator.next();
                if (item == null || !item.selected) {
                    continue;
                }
                index++;
                saveIgnored(item);
                iterator.remove();
                IgnoreProgress progress = new IgnoreProgress(index, total);
                sendProgress(progress);
            }
        }
        if (thirdList != null && !thirdList.isEmpty()) {
            Iterator<PhotoItem> iterator = thirdList.iterator();
            while (iterator.hasNext()) {
                if (isCancelled()) {
                    finishIgnore(null);
                    return;
                }
                PhotoItem item = iterator.next();
                if (item == null || !item.selected) {
                    continue;
                }
                index++;
                saveIgnored(item);
                iterator.remove();
                IgnoreProgress progress = new IgnoreProgress(index, total);
                sendProgress(progress);
            }
        }
        sendProgress(new IgnoreProgress(100, 100));
        finishIgnore(null);
    }

    private void saveIgnored(final PhotoItem item) {
        Preferences p = Preferences.getInstance(context);
        final String key = "USELESS_IGNORE_" + item.path;
        p.put(key, true);
    }

    public void sendProgress(IgnoreProgress progress) {
        Message msg = messageHandler.obtainMessage(12, progress);
        messageHandler.sendMessage(msg);
    }

    /**
     * The argument is not used; the message alone signals the end.
     */
    public void finishIgnore(Void result) {
        messageHandler.sendEmptyMessage(17);
    }

    public class IgnoreProgress {
        public int index;
        public int total;

        public IgnoreProgress(final int index, final int total) {
            this.index = index;
            this.total = total;
        }
    }
}
