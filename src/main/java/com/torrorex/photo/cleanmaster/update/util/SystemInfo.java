/*
 * Reads the device's total memory once and keeps it in a lazily created singleton.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory.
 */
public class SystemInfo {

    private static SystemInfo instance;
    private final long memorySize;

    private SystemInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // totalMem is read only here, so every caller gets the value from the first construction.
        memorySize = info.totalMem;
    }

    public static synchronized SystemInfo getInstance(Context context) {
        // synchronized, so two threads cannot both create an instance; any context passed after
        // the first call is ignored.
        if (instance == null) {
            instance = new SystemInfo(context);
        }
        return instance;
    }

    /**
     * Total RAM in bytes.
     */
    public long getMemorySize() {
        return memorySize;
    }
}
