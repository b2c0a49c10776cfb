/*
 * Launches the three cleaning screens by explicit intent and stores three boolean flags in the
 * default shared preferences. The flags are the pending-scan marker that home reads to scan again,
 * and the big-photo and similar-photo switches of the settings.
 */
package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torrorex.photo.cleaner.activity.CleanerBigPhotoActivity;
import com.torrorex.photo.cleaner.activity.CleanerSimilarPhotoActivity;
import com.torrorex.photo.cleaner.activity.CleanerUselessDetailActivity;

/**
 * Starts home's three cleaning flows and keeps the flags home and the settings read.
 */
public class DeviceUtils {

    /**
     * Preference keys; renaming one loses the value already saved under it.
     */
    private static final String KEY_PENDING_SCAN = "PENDING_SCAN";
    private static final String KEY_BIG_SLIM = "SETTING_BIG_SLIM";
    private static final String KEY_SIMILAR = "SETTING_SIMILAR";

    /**
     * Every accessor fetches the default preferences anew, so all of them share one preferences
     * file.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Mode 1: compress big photos.
     */
    public static void startBigPhotoCleaner(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed here should be an activity.
        context.startActivity(new Intent(context, CleanerBigPhotoActivity.class));
    }

    /**
     * Mode 2: find similar photos.
     */
    public static void startSimilarCleaner(Context context) {
        context.startActivity(new Intent(context, CleanerSimilarPhotoActivity.class));
    }

    /**
     * Mode 3: find junk photos.
     */
    public static void startUselessCleaner(Context context) {
        context.startActivity(new Intent(context, CleanerUselessDetailActivity.class));
    }

    /**
     * True when the photos changed since home measured them, so home scans again.
     */
    public static boolean hasPendingScan(Context context) {
        // Defaults to false when never set, so a fresh install does not force a scan.
        return prefs(context).getBoolean(KEY_PENDING_SCAN, false);
    }

    public static void setPendingScan(Context context, boolean pending) {
        // commit writes on the calling thread and returns once the value is stored; its boolean
        // result is ignored.
        prefs(context).edit().putBoolean(KEY_PENDING_SCAN, pending).commit();
    }

    public static boolean isBigSlimEnabled(Context context) {
        // Both settings default to true, so they stay on until the user turns them off.
        return prefs(context).getBoolean(KEY_BIG_SLIM, true);
    }

    public static void setBigSlimEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_BIG_SLIM, enabled).commit();
    }

    public static boolean isSimilarEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SIMILAR, true);
    }

    public static void setSimilarEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_SIMILAR, enabled).commit();
    }
}
