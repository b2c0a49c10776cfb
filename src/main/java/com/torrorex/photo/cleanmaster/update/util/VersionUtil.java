/*
 * Reads the installed app's version name from the package manager.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class VersionUtil {

    /**
     * The manifest's versionName, e.g. "1.0.0"; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 is enough here, because versionName comes with the basic package record.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
