/*
 * Loads the bitmap at the activity's path into the activity's field. If a bitmap came back, it
 * shows the loading state and submits a blur task that reports through the activity's message
 * handler.
 */
package com.torrorex.photo.cleaner.activity;

import com.torrorex.photo.cleaner.animation.ImageUtils;
import com.torrorex.photo.cleaner.task.BlurBitmapTask;

class SimilarPhotoLoadTask implements Runnable {
    final CleanerSimilarPhotoActivity activity;

    SimilarPhotoLoadTask(CleanerSimilarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.bitmap = ImageUtils.loadBitmap(this.activity.context, this.activity.path);
        // On a null bitmap nothing else happens: there is no loading state and no task.
        if (this.activity.bitmap != null) {
            this.activity.showLoading();
            // The new task replaces whatever the activity held in taskRunner.
            this.activity.taskRunner = new BlurBitmapTask(this.activity.messageHandler, this.activity.context, this.activity.bitmap);
            this.activity.taskRunner.submit();
        }
    }
}
