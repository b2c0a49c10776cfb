/*
 * Scans for file paths with FileScanner.scanPaths and posts the list as message 1. onResult routes
 * a returned list to the same send, and progress values are dropped.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;

import java.util.List;

public class LoadFileListTask extends Task implements TaskCallback {

    MessageHandler handler;
    Context context;

    /**
     * No super call is written, so Task's no-argument constructor runs.
     */
    public LoadFileListTask(final MessageHandler handler, Context context) {
        this.handler = handler;
        this.context = context;

    }

    @Override
    protected void doWork() {

        // The context must be an Activity; when it is finishing, no list is posted.
        if (((Activity) context).isFinishing()) {
            return;
        }

        sendFileList(FileScanner.scanPaths(context));
    }

    @Override
    public void onResult(Object result) {

        sendFileList((List) result);
    }

    public void ignoreResult(Void vd) {
    }

    public void sendFileList(List<String> paths) {
        Message msg = handler.obtainMessage(1, paths);
        handler.sendMessage(msg);
    }

    @Override
    public void onProgress(Object result) {
        ignoreResult((Void) result);
    }
}
