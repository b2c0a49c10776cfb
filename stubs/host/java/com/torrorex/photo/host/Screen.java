package com.torrorex.photo.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Host stand-in for the display: Robolectric draws nothing by itself, so this runs the main
 * looper frame by frame and draws the window into a bitmap, as the screen would, while background
 * tasks go on in their own threads.
 */
public class Screen {

    /** Runs frames until done answers true or the time is up; returns the last frame. */
    public static Bitmap runUntil(Activity activity, Callable<Boolean> done, long timeoutMs) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(new Canvas(frame));
        }
        return frame;
    }
}
