package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrorex.photo.cleaner.model.PhotoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders, copies and the deletion of photos.
 */
public class FileUtils {

    /**
     * The app's own folder on external storage, where files to share (the QR image) are kept;
     * the private files dir when no external storage is mounted.
     */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Folder of the captured result screens; CacheUtils.clear empties it.
     */
    public static File getShareDir(Context context) {
        File cache = context.getExternalCacheDir();
        File dir = new File(cache != null ? cache : context.getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    public static String createFileName() {
        return "share_" + System.currentTimeMillis() + ".jpg";
    }

    public static boolean copy(File src, File dst) {
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            return copyStreamToFile(in, dst);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes the stream to the file, replacing its content. The stream is left open for the
     * caller.
     */
    public static boolean copyStreamToFile(InputStream in, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Deletes the photo's file and its media store row (a thumbnail's from the thumbnail table).
     * True when the file is gone.
     */
    public static boolean delete(Context context, PhotoItem item) {
        File file = new File(item.path);
        if (file.exists() && !file.delete()) {
            return false;
        }
        Uri uri = item.thumbnail ? MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                    new String[]{item.path});
        } catch (RuntimeException e) {
            // The file is gone already; a row left behind fails the scans' exists checks.
            e.printStackTrace();
        }
        return true;
    }

    static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignore) {
            }
        }
    }
}
