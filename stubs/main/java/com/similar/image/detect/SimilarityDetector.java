package com.similar.image.detect;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's native similar-image library: not the vendor's code; a small working
 * replacement with the members ScanSimilarTask calls. A photo's hash is a 64-bit difference hash
 * of its pixels (decoded small, scaled to 9x8 grey levels, one bit per pair of neighbours in a
 * row), so copies, resized copies and near-identical shots differ in few bits. Hashes are kept per
 * file (path, length, date) for the life of the process.
 */
public class SimilarityDetector {

    private static SimilarityDetector instance;

    private final Map<String, Long> hashes = new HashMap<String, Long>();

    private SimilarityDetector() {
    }

    public static synchronized SimilarityDetector getInstance(Context context) {
        if (instance == null) {
            instance = new SimilarityDetector();
        }
        return instance;
    }

    /**
     * True when computeHash has to decode the file, false when its hash is known already.
     */
    public boolean needsDecoding(Context context, String path) {
        synchronized (hashes) {
            return !hashes.containsKey(key(path));
        }
    }

    /**
     * The photo's difference hash; 0 when the file does not decode (and for a flat image, whose
     * neighbours never differ). The media row id is not needed: the pixels are read from the path.
     */
    public long computeHash(Context context, ContentResolver resolver, long id, String path) {
        String key = key(path);
        synchronized (hashes) {
            Long known = hashes.get(key);
            if (known != null) {
                return known;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 0;
        }
        // Halve while both sides stay at least 64 pixels: enough for a 9x8 grid, cheap to decode.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= 64 && options.outHeight / (sample * 2) >= 64) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return 0;
        }
        Bitmap small = Bitmap.createScaledBitmap(decoded, 9, 8, true);
        int[] pixels = new int[9 * 8];
        small.getPixels(pixels, 0, 9, 0, 0, 9, 8);
        if (small != decoded) {
            small.recycle();
        }
        decoded.recycle();
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash <<= 1;
                if (grey(pixels[y * 9 + x]) > grey(pixels[y * 9 + x + 1])) {
                    hash |= 1;
                }
            }
        }
        synchronized (hashes) {
            hashes.put(key, hash);
        }
        return hash;
    }

    /**
     * Groups the hashes: each item not yet grouped, in order, takes every later ungrouped item
     * within threshold differing bits. ret[j] is item j's group, 1 to the returned count, or 0 when
     * it has no partner or no hash (0).
     */
    public int group(long[] hashes, int[] ret, int threshold) {
        int groups = 0;
        for (int i = 0; i < hashes.length; i++) {
            if (ret[i] != 0 || hashes[i] == 0) {
                continue;
            }
            int group = groups + 1;
            for (int j = i + 1; j < hashes.length; j++) {
                if (ret[j] == 0 && hashes[j] != 0 && Long.bitCount(hashes[i] ^ hashes[j]) <= threshold) {
                    ret[j] = group;
                }
            }
            // A group needs two items: without a partner, item i stays at 0 and the number is free.
            for (int j = i + 1; j < hashes.length; j++) {
                if (ret[j] == group) {
                    ret[i] = group;
                    groups = group;
                    break;
                }
            }
        }
        return groups;
    }

    private static int grey(int argb) {
        return (((argb >> 16) & 0xFF) * 299 + ((argb >> 8) & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
    }

    private static String key(String path) {
        File file = new File(path);
        return path + ':' + file.length() + ':' + file.lastModified();
    }
}
