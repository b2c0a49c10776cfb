/*
 * Small checks of the network, locale and CPU used around the cleaning screens, plus two ways to
 * drop image-loader state. clearMemoryCache frees decoded bitmaps and keeps the loader usable,
 * while release destroys the loader.
 */
package com.torrorex.photo.cleaner.animation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrorex.photo.cleanmaster.util.NetworkUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Network, locale and CPU checks, and the release of the image loader.
 */
public class ConnectionUtil {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isChinese() {
        // Matches on language only, so any Chinese locale counts, whatever its country or script.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * 64-bit ARM devices exist only from API 21, which also lists the supported ABIs.
     */
    public static boolean isArm64() {
        // The && order matters: SUPPORTED_64_BIT_ABIS is read only on API 21 and later.
        return Build.VERSION.SDK_INT >= 21
                && Arrays.asList(Build.SUPPORTED_64_BIT_ABIS).contains("arm64-v8a");
    }

    /**
     * Length taken for a file that reads as 0 bytes: larger than any file, so no saving is
     * counted for it.
     */
    public static long getDefaultLength() {
        return Long.MAX_VALUE;
    }

    /**
     * A stopped activity keeps its task running; one that is finishing does not.
     */
    public static boolean shouldKeepRunning(Activity activity) {
        return !activity.isFinishing();
    }

    /**
     * Leaving a photo grid frees the bitmaps it decoded; the disk cache stays.
     */
    public static void clearImageMemoryCache(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // The loader throws when used before init, so a loader that was never set up is skipped
        // here and in release.
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    /**
     * Before the process exits: stops the image loader and closes its disk cache.
     */
    public static void release(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            // After destroy, isInited is false again, so the guards in this class skip the loader
            // until it is set up anew.
            loader.destroy();
        }
    }
}
