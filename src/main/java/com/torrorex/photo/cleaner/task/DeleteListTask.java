/*
 * Hands a photo list to FileScanner.deleteAll and then posts empty message 9. When the owning
 * Activity is finishing, nothing is deleted or posted.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;

import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task2.Task;

import java.util.List;

public class DeleteListTask extends Task {

    MessageHandler handler;
    Context context;
    List<PhotoItem> photos;

    public DeleteListTask(MessageHandler handler, Context context,
                          List<PhotoItem> photos) {
        super();
        this.handler = handler;
        this.context = context;
        this.photos = photos;

    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        FileScanner.deleteAll(photos);
        // Message 9 carries no result, so the receiver learns only that the call returned.
        handler.sendEmptyMessage(9);
    }
}
