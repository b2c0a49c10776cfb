package com.torrorex.photo.cleaner.animation;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default shared preferences.
 */
public class PrefsUtil {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    /**
     * Kept as the value's string, so getString reads it back.
     */
    public static void putValue(Context context, String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, String.valueOf(value)).apply();
    }
}
