package com.torrorex.photo.cleaner.animation;

import android.os.SystemClock;

/**
 * Pauses of the worker threads.
 */
public class ThreadUtils {

    /**
     * A scan spreads at least this long over its items, so a short one stays visible.
     */
    private static final long MIN_SCAN_MS = 1000L;

    /**
     * Sleeps without throwing; an interrupt is kept for the caller.
     */
    public static void sleep(long ms) {
        SystemClock.sleep(ms);
    }

    /**
     * One item's share of MIN_SCAN_MS: 10 items wait 100 ms each, more than 1000 do not wait.
     */
    public static void delayForCount(int total) {
        if (total > 0 && MIN_SCAN_MS / total > 0) {
            sleep(MIN_SCAN_MS / total);
        }
    }
}
