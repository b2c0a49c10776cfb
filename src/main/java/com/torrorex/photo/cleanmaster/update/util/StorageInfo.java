/*
 * Static helpers that name the internal and the shared storage roots and report their total sizes,
 * which come from DeviceInfo.StorageUtils.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.os.Environment;

import com.torrorex.photo.cleanmaster.update.model.DeviceInfo;

/**
 * Roots and sizes of the internal (data) and the shared (external) storage, in bytes.
 */
public class StorageInfo {

    public static String getInternalRoot() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * "" when the shared storage is not mounted.
     */
    public static String getExternalRoot() {
        if (!DeviceInfo.StorageUtils.isExternalMounted()) {
            // Callers get an empty root rather than a path into storage they cannot use.
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getInternalTotalSize() {
        // Measured at the data directory, which is the volume that holds the app data.
        return DeviceInfo.StorageUtils.getTotalBytes(getInternalRoot());
    }

    /**
     * -1 when the shared storage is not mounted.
     */
    public static long getExternalTotalSize() {
        return DeviceInfo.StorageUtils.getExternalTotalBytes();
    }
}
