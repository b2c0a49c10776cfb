/*
 * Queries the external media store for photos and thumbnails, turns each row into a PhotoItem, and
 * holds the name and size rules the scans apply. query serves the big-photo and similar scans.
 * scan adds the store's thumbnails for the junk scan and checks its task for cancellation.
 * scanPaths lists the files that still exist, and deleteAll removes files from disk.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.inject.ServiceLocator;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task2.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the photos of the media store for the cleaning scans, and the rules of the junk scan.
 */
public class FileScanner {

    /**
     * Only TYPE_BIG_PHOTO is ever compared; any other type string, this one included, takes the
     * unfiltered path.
     */
    private static final String TYPE_BIG_PHOTO = "TYPE_BIG_PHOTO";
    private static final String TYPE_USELESS_PHOTO = "TYPE_USELESS_PHOTO";

    /**
     * Photos whose two sides are both at most this many pixels count as small (junk).
     */
    private static final int SMALL_MAX_SIDE = 320;

    /**
     * getString and getLong look these up by name, so a column the store leaves out reads as null
     * or 0 instead of failing.
     */
    private static final String[] IMAGE_COLUMNS = {
            Media._ID, Media.DATA, Media.DISPLAY_NAME, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME,
            Media.SIZE, Media.WIDTH, Media.HEIGHT};

    private static final String[] THUMBNAIL_COLUMNS = {
            Thumbnails._ID, Thumbnails.DATA, Thumbnails.WIDTH, Thumbnails.HEIGHT};

    /**
     * The photos of the media store for one scan type. "TYPE_BIG_PHOTO" asks for JPEGs only and
     * marks the files this app already compressed as reduced; other types ("TYPE_SIMILAR_PHOTO")
     * take every photo. Rows without a path are skipped.
     */
    public static List<PhotoItem> query(Context context, String type) {
        String selection = null;
        String[] args = null;
        // The MIME filter is passed as a ? argument; for other types selection and args stay null,
        // so every image row comes back, in the store's default order.
        if (TYPE_BIG_PHOTO.equals(type)) {
            selection = Media.MIME_TYPE + "=?";
            args = new String[]{"image/jpeg"};
        }
        List<PhotoItem> items = new ArrayList<PhotoItem>();
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, IMAGE_COLUMNS,
                selection, args, null);
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                // The item is made before the path check; a row without a path leaves it unused.
                PhotoItem item = ServiceLocator.getInstance();
                item.path = getString(cursor, Media.DATA);
                if (TextUtils.isEmpty(item.path)) {
                    continue;
                }
                File file = new File(item.path);
                item.id = getLong(cursor, Media._ID);
                item.displayName = getString(cursor, Media.DISPLAY_NAME);
                if (item.displayName == null) {
                    item.displayName = file.getName();
                }
                item.bucketId = getString(cursor, Media.BUCKET_ID);
                item.bucketName = getString(cursor, Media.BUCKET_DISPLAY_NAME);
                if (item.bucketName == null && file.getParentFile() != null) {
                    item.bucketName = file.getParentFile().getName();
                }
                // Two sizes are kept: mediaSize as the store records it, and size read from the
                // file, which is 0 when the file is gone.
                item.mediaSize = getLong(cursor, Media.SIZE);
                item.size = file.length();
                // A missing width or height reads as 0, and isSmallPhoto then reads the size from
                // the file.
                item.width = (int) getLong(cursor, Media.WIDTH);
                item.height = (int) getLong(cursor, Media.HEIGHT);
                // Only the big-photo scan reads each file's header for the mark; other types leave
                // reduced at its default.
                if (TYPE_BIG_PHOTO.equals(type)) {
                    item.reduced = FileOps.isReduced(item.path);
                }
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Candidates of the junk scan: every photo, then the media store's thumbnails, which are
     * marked as thumbnail. Stops early, with what it has, when the task is cancelled.
     */
    public static List<PhotoItem> scan(Context context, Task task) {
        List<PhotoItem> items = query(context, TYPE_USELESS_PHOTO);
        // Cancellation is checked between the two queries and before every thumbnail row, but not
        // while the photo query runs.
        if (task.isCancelled()) {
            return items;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_COLUMNS, null, null, null);
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext() && !task.isCancelled()) {
                PhotoItem item = ServiceLocator.getInstance();
                item.path = getString(cursor, Thumbnails.DATA);
                if (TextUtils.isEmpty(item.path)) {
                    continue;
                }
                File file = new File(item.path);
                item.id = getLong(cursor, Thumbnails._ID);
                // Thumbnail rows take their names from the file path; bucketId and mediaSize are
                // not set.
                item.displayName = file.getName();
                if (file.getParentFile() != null) {
                    item.bucketName = file.getParentFile().getName();
                }
                item.size = file.length();
                item.width = (int) getLong(cursor, Thumbnails.WIDTH);
                item.height = (int) getLong(cursor, Thumbnails.HEIGHT);
                item.thumbnail = true;
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Paths of all photos for the wall shown while a scan runs; files that are gone are left out.
     */
    public static List<String> scanPaths(Context context) {
        List<String> paths = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.DATA}, null, null, null);
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column asked for.
                String path = cursor.getString(0);
                // exists() costs one file-system check per row.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    /**
     * Deletes the file of every item in the list.
     */
    public static void deleteAll(List<PhotoItem> photos) {
        if (photos == null) {
            return;
        }
        for (PhotoItem item : photos) {
            if (item != null && !TextUtils.isEmpty(item.path)) {
                // Each delete result is ignored, and the media store rows are left as they are.
                new File(item.path).delete();
            }
        }
    }

    /**
     * Photos the compressor leaves alone: files not named as JPEGs (compress writes JPEG) and
     * screenshots, which belong to the junk scan.
     */
    public static boolean isExcluded(String bucketName, String displayName) {
        // A null name becomes empty and so is excluded; e.g. IMG_1.JPG passes, a.png is excluded,
        // and any name in a bucket such as Screenshots is excluded.
        String name = displayName == null ? "" : displayName.toLowerCase(Locale.US);
        if (!name.endsWith(".jpg") && !name.endsWith(".jpeg")) {
            return true;
        }
        return bucketName != null && isScreenshot(bucketName);
    }

    /**
     * Screenshots: a path with "screenshot" or "screencap" in a folder or file name.
     */
    public static boolean isScreenshot(String path) {
        if (path == null) {
            return false;
        }
        // Case is folded, so Screenshots and SCREENCAP match, and a substring anywhere matches,
        // e.g. a folder named screencapture.
        String lower = path.toLowerCase(Locale.US);
        return lower.contains("screenshot") || lower.contains("screencap");
    }

    /**
     * Small photos: both sides at most SMALL_MAX_SIDE pixels. A size the media store left at 0 is
     * read from the file.
     */
    public static boolean isSmallPhoto(String path, int width, int height) {
        // The file is read only when a stored side is 0 or negative and a path is given.
        if ((width <= 0 || height <= 0) && path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
        }
        // E.g. 320x240 is small and 321x100 is not; a file that cannot be decoded leaves a side at
        // or below 0 and is not small.
        return width > 0 && height > 0 && width <= SMALL_MAX_SIDE && height <= SMALL_MAX_SIDE;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives null rather than reading index -1.
        return index < 0 ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // The same for numbers: a missing column reads as 0.
        return index < 0 ? 0 : cursor.getLong(index);
    }
}
