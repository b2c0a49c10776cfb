/*
 * Checks image files and cleans up cached and temporary files. clear empties the image loader's
 * caches only when the loader is set up, then deletes the share folder's files and the compression
 * preview.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class CacheUtils {

    /**
     * True when the file decodes as an image (its size can be read).
     */
    public static boolean isReadable(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the header is read; a file that cannot be decoded leaves a
        // size at or below 0, so the result is false.
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Empties the image loader's caches, the captured result screens and the compression preview
     * (files/temp.jpg of CompressTempTask).
     */
    public static void clear(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // The loader rejects these calls before it has a configuration, so a loader that was never
        // set up is skipped.
        if (loader.isInited()) {
            loader.clearMemoryCache();
            loader.clearDiskCache();
        }
        // Only entries directly in the folder are deleted; a null listing, as for a missing
        // folder, skips the loop.
        File[] captures = FileUtils.getShareDir(context).listFiles();
        if (captures != null) {
            for (File file : captures) {
                file.delete();
            }
        }
        new File(context.getFilesDir(), "temp.jpg").delete();
    }
}
