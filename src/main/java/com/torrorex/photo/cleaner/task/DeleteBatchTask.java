/*
 * Deletes every selected photo across up to three lists, removing each deleted item from its list
 * and counting the ones whose deletion fails. Each selected item produces a Progress, posted as
 * message 18, with the running done count, the caller-given total and the kept count. A final
 * Progress at total/total and message 19 close the run.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;

import java.util.Iterator;
import java.util.List;

public class DeleteBatchTask extends Task implements TaskCallback {

    /**
     * total comes from the caller and is not checked against the number of selected items; kept
     * counts failed deletions.
     */
    private int total = 0;
    private int kept = 0;
    MessageHandler handler;
    Context context;
    private List<PhotoItem> firstList;
    private List<PhotoItem> secondList;
    private List<PhotoItem> thirdList;

    public DeleteBatchTask(MessageHandler handler, Context context,
                           List<PhotoItem> firstList,
                           List<PhotoItem> secondList,
                           List<PhotoItem> thirdList,
                           int total) {
        super();
        this.handler = handler;
        this.context = context;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.total = total;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        // With nothing to do, a single Progress of 100/100 is posted and, unlike the normal path,
        // no message 19 follows.
        if (total <= 0
                && (firstList == null || firstList.isEmpty())
                && (secondList == null || secondList.isEmpty())
                && (thirdList == null || thirdList.isEmpty())) {
            sendProgress(new Progress(100, 100, 0));
            return;
        }

        // done keeps counting across all three lists, so it numbers selected items globally; for
        // example, 2 selected in the first list and 3 in the second end at done 5.
        int done = 0;
        if (firstList != null && !firstList.isEmpty()) {
            Iterator<PhotoItem> itr = firstList.iterator();
            while (itr.hasNext()) {
                PhotoItem item = itr.next();
                if (item != null && item.selected) {
                    done++;
                    // On success the item is removed through the iterator, which avoids
                    // ConcurrentModificationException; a failed item stays in place and raises
                    // kept.
                    if (deleteItem(context, item)) {
                        itr.remove();
                    } else {
                        kept++;
                    }
                    sendProgress(new Progress(done, total, kept));
                }
            }
        }
        if (secondList != null && !secondList.isEmpty()) {
            Iterator<PhotoItem> itr = secondList.iterator();
            while (itr.hasNext()) {
                PhotoItem item = itr.next();
                if (item != null && item.selected) {
                    done++;
                    if (deleteItem(context, item)) {
                        itr.remove();
                    } else {
                        kept++;
                    }
                    sendProgress(new Progress(done, total, kept));
                }
            }
        }

        if (thirdList != null && !thirdList.isEmpty()) {
            Iterator<PhotoItem> itr = thirdList.iterator();
            while (itr.hasNext()) {
                PhotoItem item = itr.next();
                if (item != null && item.selected) {
                    done++;
                    if (deleteItem(context, item)) {
                        itr.remove();
                    } else {
                        kept++;
                    }
                    sendProgress(new Progress(done, total, kept));
                }
            }
        }
        // The closing Progress reports total/total whatever count the loops reached; for example,
        // 4 processed with total 6 still ends at 6/6.
        sendProgress(new Progress(total, total, kept));
        sendDone(null);
    }

    @Override
    public void onResult(Object result) {
        sendDone((Void) result);
    }

    @Override
    public void onProgress(Object result) {
        sendProgress((Progress) result);
    }

    /**
     * The boolean from FileUtils.delete decides whether the item leaves its list.
     */
    private boolean deleteItem(Context context, PhotoItem item) {
        return FileUtils.delete(context, item);
    }

    public void sendProgress(Progress progress) {
        Message msg = handler.obtainMessage(18, progress);
        handler.sendMessage(msg);
    }

    public void sendDone(Void vd) {
        handler.sendEmptyMessage(19);
    }

    public class Progress {
        public int done;
        public int total;
        public int kept;

        /**
         * The failed argument is stored in kept.
         */
        public Progress(int done, int total, int failed) {
            this.done = done;
            this.total = total;
            this.kept = failed;
        }
    }

}
