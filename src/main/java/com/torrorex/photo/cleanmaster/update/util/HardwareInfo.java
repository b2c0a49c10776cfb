/*
 * Reads build constants that describe the device and tells whether a model name is usable.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * What the device's hardware says about itself.
 */
public class HardwareInfo {

    /**
     * The hardware name the kernel reports, e.g. "qcom".
     */
    public static String getHardwareId() {
        return Build.HARDWARE;
    }

    /**
     * A device whose model cannot be told is kept to the plain download
     * (UpdateChecker.startUpdate).
     */
    public static boolean isExcluded(String model) {
        // A null or empty name is excluded too, as is the platform's own placeholder,
        // Build.UNKNOWN.
        return TextUtils.isEmpty(model) || Build.UNKNOWN.equals(model);
    }
}
