package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * Bitmaps for the screens: a photo sized to the screen, a blur of it, a capture of a view.
 */
public class ImageUtils {

    /**
     * Two box blurs in a row come close to a Gaussian one.
     */
    private static final int BLUR_PASSES = 2;

    /**
     * Decodes the photo at the largest power-of-two reduction that still covers the screen.
     * Null when the path is empty or the file does not decode.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int width = DisplayUtils.getWidth(context);
        int height = DisplayUtils.getHeight(context);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A new blurred bitmap of the same size (the input is left as it is): a box blur of the given
     * radius over rows, then columns, BLUR_PASSES times.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] transposed = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < BLUR_PASSES; pass++) {
            // Each call blurs rows and writes them as columns, so the second one blurs the
            // columns and turns the image back.
            blurRows(pixels, transposed, w, h, radius);
            blurRows(transposed, pixels, h, w, radius);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Running-sum mean over 2 * radius + 1 pixels of each row, edges repeated; out is in
     * transposed (h wide) and takes the result.
     */
    private static void blurRows(int[] in, int[] out, int w, int h, int radius) {
        int div = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pin = in[row + Math.min(x + radius + 1, w - 1)];
                int pout = in[row + Math.max(x - radius, 0)];
                a += (pin >>> 24) - (pout >>> 24);
                r += ((pin >> 16) & 0xFF) - ((pout >> 16) & 0xFF);
                g += ((pin >> 8) & 0xFF) - ((pout >> 8) & 0xFF);
                b += (pin & 0xFF) - (pout & 0xFF);
            }
        }
    }

    /**
     * Draws the view as it is laid out on a white ground (the capture is saved as a JPEG, which
     * has no transparency). Null for a view that has no size yet.
     */
    public static Bitmap captureView(Context context, View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
