/*
 * Keeps the update check's state in the app's default shared preferences, read and written through
 * static methods. A date string marks the day of the last look, and a version string holds the
 * last version offered.
 */
package com.torrorex.photo.cleanmaster.update.tools;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torrorex.photo.cleaner.animation.DateUtil;
import com.torrorex.photo.cleanmaster.AppContext;
import com.torrorex.photo.cleanmaster.update.util.ClientInfo;

import java.util.Date;

/**
 * The update check's stored state: the latest version the server offered and the day
 * UpdateChecker.hasNewVersion last looked at it.
 */
public class UpdatePrefs {

    private static final String KEY_VERSION = "update_version";
    private static final String KEY_CHECK_DATE = "update_check_date";

    /**
     * Looked up from AppContext on every call, so the class keeps no state of its own.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
    }

    /**
     * True when markChecked ran earlier today (and clearCheckFlag has not run since).
     */
    public static boolean wasCheckedToday() {
        // This is a plain string comparison, so it relies on formatDate giving the same text for
        // every moment of one day.
        return DateUtil.formatDate(new Date()).equals(prefs().getString(KEY_CHECK_DATE, ""));
    }

    public static void markChecked() {
        // apply writes to disk in the background, but the next read sees the new value at once.
        prefs().edit().putString(KEY_CHECK_DATE, DateUtil.formatDate(new Date())).apply();
    }

    /**
     * After a fresh answer from the server, so the saved version is looked at again today.
     */
    public static void clearCheckFlag() {
        // Removing the key makes wasCheckedToday return false until markChecked runs again.
        prefs().edit().remove(KEY_CHECK_DATE).apply();
    }

    /**
     * "" when the last answer offered no newer version.
     */
    public static String getSavedVersion() {
        return prefs().getString(KEY_VERSION, "");
    }

    public static void saveVersion(String version) {
        prefs().edit().putString(KEY_VERSION, version).apply();
    }

    public static String getHardwareModel() {
        return ClientInfo.getModel();
    }
}
