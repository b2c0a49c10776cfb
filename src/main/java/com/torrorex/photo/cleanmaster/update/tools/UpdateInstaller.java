/*
 * Checks whether the device lets an APK be installed and opens the system installer on the
 * downloaded update. The file's location is derived from the version UpdatePrefs saved, so it only
 * finds a file that the download stored under that same version.
 */
package com.torrorex.photo.cleanmaster.update.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;

/**
 * Hands a downloaded update to the system's package installer.
 */
public class UpdateInstaller {

    /**
     * The MIME type that makes the package installer take the file.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * The "unknown sources" setting, which lets APKs from outside the store be installed.
     */
    public static boolean isUnknownSourcesAllowed(Context context) {
        // A missing setting reads as 0, which counts as not allowed.
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    /**
     * Whether the app may install packages itself (INSTALL_PACKAGES, granted to system apps
     * only); every other build downloads the update and leaves the install to the user.
     */
    public static boolean hasInstallPermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Installs the APK UpdateChecker.startDownload saves for the saved version.
     */
    public static void installUpdate(Context context) {
        // The file is <public Downloads>/<fixed prefix><saved version>.apk; with version 1.2.0
        // saved, its name ends in _1.2.0.apk.
        installApk(context, new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "ToolWizPrivacy_" + UpdatePrefs.getSavedVersion() + ".apk"));
    }

    /**
     * Opens the installer for the file; a new task, since the context may be the application.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
