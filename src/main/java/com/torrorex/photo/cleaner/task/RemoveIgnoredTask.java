/*
 * Removes every photo of one group from a list and marks each as ignored in Preferences under
 * "SIMILAR_IGNORE_" plus its path, the same key ScanSimilarTask reads to skip hashing. Message 13
 * with false follows each removal. A final message 13 reports whether any removed photo was
 * selected.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task2.Task;

import java.util.List;

public class RemoveIgnoredTask extends Task {

    MessageHandler handler;
    Context context;
    List<PhotoItem> photos;
    int groupId;

    public RemoveIgnoredTask(MessageHandler handler, Context context, List<PhotoItem> photos, int pId) {
        super();
        this.handler = handler;
        this.context = context;
        this.photos = photos;
        this.groupId = pId;
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing() || photos == null || photos.isEmpty()) {
            return;
        }


        int length = photos.size();
        boolean anySelected = false;
        // Walking from the end keeps remove(i) from shifting items not yet visited.
        for (int i = length - 1; i >= 0; i--) {
            if (isCancelled()) {
                // A cancel still reports the selection state gathered so far.
                sendIgnored(anySelected);
                return;
            }

            PhotoItem item = photos.get(i);
            if (item.groupId == groupId) {
                if (item.selected) {
                    // anySelected only ever turns true, so one selected item among many makes the
                    // final flag true.
                    anySelected = item.selected;
                }
                item.selected = false;

                markIgnored(item);

                photos.remove(i);

                sendIgnored(false);

            }
        }
        sendIgnored(anySelected);
    }

    private void markIgnored(PhotoItem item) {
        Preferences.getInstance(context).put("SIMILAR_IGNORE_" + item.path, true);
    }

    private void sendIgnored(boolean anySelected) {
        Message msg = handler.obtainMessage(13, Boolean.valueOf(anySelected));
        handler.sendMessage(msg);
    }
}
