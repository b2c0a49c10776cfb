package com.torrorex.photo.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Host stand-in, for runs and tests only: Robolectric has no MediaStore provider, so this one
 * serves the "media" authority from a folder of image files, as the device's media scanner would.
 * Files under a ".thumbnails" folder are thumbnail rows, every other image an image row. The rows
 * follow the folder at each query (new files appear, removed ones go, sizes are re-read); deleting
 * a row deletes its file, as on a device. {@link #install} also gives the external storage the
 * folder's real disk figures, since Robolectric's StatFs reports an empty disk.
 */
public class MediaStoreStub extends ContentProvider {

    private static final int IMAGES = 1, IMAGE_ID = 2, THUMBS = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE_ID);
        MATCHER.addURI("media", "external/images/thumbnails", THUMBS);
    }

    private static File folder;
    private SQLiteDatabase db;

    /** Registers the provider for the folder's images; call before the app starts querying. */
    public static MediaStoreStub install(File photos) {
        folder = photos;
        File storage = Environment.getExternalStorageDirectory();
        long block = 4096;
        ShadowStatFs.registerStats(storage, (int) (photos.getTotalSpace() / block),
                (int) (photos.getFreeSpace() / block), (int) (photos.getUsableSpace() / block));
        return Robolectric.setupContentProvider(MediaStoreStub.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        String columns = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, width INTEGER,"
                + " height INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, orientation INTEGER, image_id INTEGER, kind INTEGER)";
        db.execSQL("CREATE TABLE images " + columns);
        db.execSQL("CREATE TABLE thumbnails " + columns);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        sync();
        int match = MATCHER.match(uri);
        if (match == IMAGE_ID) {
            selection = where(selection);
            args = withId(args, uri);
        }
        return db.query(table(match), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        sync();
        int match = MATCHER.match(uri);
        if (match == IMAGE_ID) {
            selection = where(selection);
            args = withId(args, uri);
        }
        Cursor c = db.query(table(match), new String[]{"_data"}, selection, args, null, null, null);
        while (c.moveToNext()) {
            new File(c.getString(0)).delete();
        }
        c.close();
        return db.delete(table(match), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int match = MATCHER.match(uri);
        if (match == IMAGE_ID) {
            selection = where(selection);
            args = withId(args, uri);
        }
        return db.update(table(match), values, selection, args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(MATCHER.match(uri)), null, values);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    private static String table(int match) {
        if (match == THUMBS) return "thumbnails";
        if (match == IMAGES || match == IMAGE_ID) return "images";
        throw new IllegalArgumentException("no such media table");
    }

    private static String where(String selection) {
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] withId(String[] args, Uri uri) {
        List<String> all = new ArrayList<String>();
        if (args != null) {
            for (String a : args) all.add(a);
        }
        all.add(uri.getLastPathSegment());
        return all.toArray(new String[0]);
    }

    /** Brings both tables in line with the folder's files. */
    private void sync() {
        List<File> files = new ArrayList<File>();
        if (folder != null) collect(folder, files);
        for (String table : new String[]{"images", "thumbnails"}) {
            Cursor c = db.query(table, new String[]{"_data"}, null, null, null, null, null);
            while (c.moveToNext()) {
                if (!new File(c.getString(0)).isFile()) {
                    db.delete(table, "_data = ?", new String[]{c.getString(0)});
                }
            }
            c.close();
        }
        for (File f : files) {
            String table = f.getPath().contains("/.thumbnails/") ? "thumbnails" : "images";
            ContentValues v = new ContentValues();
            v.put("_size", f.length());
            v.put("date_modified", f.lastModified() / 1000);
            if (db.update(table, v, "_data = ?", new String[]{f.getPath()}) > 0) continue;
            File dir = f.getParentFile();
            String name = f.getName();
            v.put("_data", f.getPath());
            v.put("_display_name", name);
            v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            v.put("bucket_id", String.valueOf(dir.getPath().toLowerCase(Locale.ROOT).hashCode()));
            v.put("bucket_display_name", dir.getName());
            v.put("mime_type", name.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
            v.put("date_added", f.lastModified() / 1000);
            v.put("datetaken", f.lastModified());
            v.put("orientation", 0);
            v.put("kind", 1);
            int[] size = dimensions(f);
            v.put("width", size[0]);
            v.put("height", size[1]);
            db.insert(table, null, v);
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) return;
        java.util.Arrays.sort(list);
        for (File f : list) {
            String n = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f, out);
            } else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    private static int[] dimensions(File f) {
        try (ImageInputStream in = ImageIO.createImageInputStream(f)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(in);
                return new int[]{reader.getWidth(0), reader.getHeight(0)};
            }
        } catch (Exception e) {
            // an unreadable image keeps 0 x 0, as the scanner leaves it
        }
        return new int[]{0, 0};
    }
}
