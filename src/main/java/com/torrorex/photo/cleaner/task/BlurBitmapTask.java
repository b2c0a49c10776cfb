/*
 * Blurs one bitmap and posts the outcome to a MessageHandler as message 8 carrying the bitmap.
 * doWork runs the blur, swaps in the result and then calls sendBitmap. Of the TaskCallback
 * methods, onResult routes to the same send and onProgress drops its value.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.torrorex.photo.cleaner.animation.ImageUtils;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;

public class BlurBitmapTask extends Task implements TaskCallback {

    MessageHandler handler;
    Context context;
    Bitmap bitmap;

    public BlurBitmapTask(MessageHandler handler, Context context, Bitmap bitmap) {
        super(3);
        this.handler = handler;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void doWork() {
        // The context must be an Activity; when it is finishing nothing is blurred and no message
        // is posted.
        if (((Activity) context).isFinishing()) {
            return;
        }
        Bitmap b = null;
        try {
            b = ImageUtils.blur(context, bitmap, 20);
            // Only a distinct, non-null result replaces the field, after the source is recycled;
            // if blur throws, including OutOfMemoryError, the original bitmap is sent unchanged.
            if (b != null && bitmap != b) {
                bitmap.recycle();
                bitmap = b;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        sendBitmap(null);
    }

    @Override
    public void onResult(Object result) {
        sendBitmap((Void) result);
    }

    @Override
    public void onProgress(Object result) {
        ignoreResult((Void) result);
    }


    public void ignoreResult(Void vd) {
    }

    public void sendBitmap(Void vd) {
        Message msg = handler.obtainMessage(8, bitmap);
        handler.sendMessage(msg);
    }

}
