/*
 * Deletes the selected photos of one similarity group, or of every group, from a shared list. A
 * Progress is posted as message 10 after each attempt, and empty message 11 is posted at the end
 * or on cancel. Deleted items are removed from the list in place; failed ones stay and are
 * counted.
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

public class DeleteSimilarTask extends Task implements TaskCallback {

    MessageHandler handler;
    Context context;
    List<PhotoItem> photos;
    int total;

    /**
     * -1 selects across all groups; any other value limits deletion to items with that groupId.
     */
    long groupId;

    public DeleteSimilarTask(MessageHandler handler, Context context, List<PhotoItem> photos, int total, int pId) {
        super();
        this.handler = handler;
        this.context = context;
        this.photos = photos;
        this.total = total;
        this.groupId = pId;
    }

    @Override
    protected void doWork() {
        // These early returns post no message 11.
        if (((Activity) context).isFinishing() || photos == null || photos.isEmpty()) {
            return;
        }

        int done = 0;
        int failed = 0;
        Iterator<PhotoItem> itr = photos.iterator();
        while (itr.hasNext()) {
            PhotoItem item = itr.next();
            if (isCancelled()) {
                sendDone(null);
                return;
            }
            // For example, with groupId 3 a selected item of group 5 is skipped, while with -1 it
            // is deleted.
            if (groupId != -1 && item.groupId == groupId && item.selected || groupId == -1 && item.selected) {
                done++;

                // Removal goes through the iterator so the loop can keep walking the same list.
                if (FileUtils.delete(context, item)) {
                    itr.remove();
                } else {
                    failed++;
                }
                sendProgress(new Progress(done, total, failed));
            }
        }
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

    public void sendProgress(Progress progress) {
        Message msg = handler.obtainMessage(10, progress);
        handler.sendMessage(msg);
    }

    public void sendDone(Void vd) {
        handler.sendEmptyMessage(11);
    }

    public class Progress {
        public int done;
        public int total;
        public int kept;

        public Progress(int done, int total, int failed) {
            this.done = done;
            this.total = total;
            this.kept = failed;
        }

    }

}
