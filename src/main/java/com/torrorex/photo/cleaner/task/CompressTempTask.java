/*
 * Measures how much a photo would shrink. A copy of the photo is compressed into "temp.jpg" in the
 * app's files directory, and the temp path and size are posted as message 5 in a Result. Photos
 * already marked reduced skip the work and get message 4 after a 500 ms pause. compressToTemp
 * writes the file and doWork reads it back, so the two depend on that fixed file name.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleaner.animation.ThreadUtils;
import com.torrorex.photo.cleaner.config.Constants;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;

import java.io.File;
import java.io.IOException;

public class CompressTempTask extends Task implements TaskCallback {

    MessageHandler handler;
    Context context;
    PhotoItem photo;

    public CompressTempTask(MessageHandler handler, Context context, PhotoItem photo) {
        super();
        this.handler = handler;
        this.context = context;
        // The task works on photo.copy() rather than the passed item, because compressToTemp
        // repoints path while it runs.
        this.photo = photo.copy();
    }

    @Override
    protected void doWork() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (photo.reduced) {
            ThreadUtils.sleep(500);
            handler.sendEmptyMessage(4);
        } else {
            long originSize = photo.size;
            File temp = new File(context.getFilesDir(), "temp.jpg");
            compressToTemp();

            // A cancel after compression returns without posting anything.
            if (isCancelled()) {
                return;
            }

            long tempSize = 0;
            if (temp != null && temp.exists()) {
                tempSize = temp.length();
                // A zero-length temp file takes its size from ConnectionUtil.getDefaultLength().
                if (tempSize == 0) {
                    tempSize = ConnectionUtil.getDefaultLength();
                }
                // A size of 0 means no saving. For example, an origin of 2,000,000 bytes with a
                // temp of 600,000 reports 600,000, but a temp of 2,100,000 reports 0.
                if (tempSize >= originSize) {
                    tempSize = 0;
                }
            }
            sendResult(new Result(temp.getAbsolutePath(), tempSize));
        }
    }

    private void compressToTemp() {
        // With no path, the temp file is not rewritten.
        if (photo == null || TextUtils.isEmpty(photo.path)) {
            return;
        }

        File originFile = new File(photo.path);
        File temp = new File(context.getFilesDir(), "temp.jpg");
        // An old temp file is removed so each run starts from a fresh copy of the original.
        if (temp.exists()) {
            temp.delete();
        }
        try {
            temp.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileUtils.copy(originFile, temp);

        photo.path = temp.getAbsolutePath();
        FileOps.compress(photo.path, Constants.REDUCE_QUALITY);

        // still 800 KB or more: compress again at the lower quality
        tp:
        {
            File tempFile = new File(photo.path);
            // The length is read from the file after the first compress; leaving the labelled
            // block with break skips the second pass.
            if (tempFile.length() < 819200L) {
                break tp;
            }
            FileOps.compress(photo.path, Constants.REDUCE_QUALITY_LOW);
        }
        // path is set back to the source file, so the copy still names the original after
        // compression.
        photo.path = originFile.getAbsolutePath();
    }

    @Override
    public void onResult(Object result) {
        ignoreResult((Void) result);
    }

    @Override
    public void onProgress(Object result) {
        sendResult((Result) result);
    }

    public void sendResult(Result result) {
        Message msg = handler.obtainMessage(5, result);
        handler.sendMessage(msg);
    }

    public void ignoreResult(Void vd) {
    }

    public class Result {
        public String path;
        public long size;

        Result(String p, long s) {
            path = p;
            size = s;
        }

    }

}
