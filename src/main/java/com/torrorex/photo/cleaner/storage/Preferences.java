package com.torrorex.photo.cleaner.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrorex.photo.cleaner.model.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key-value store of the cleaning flows. Plain values (Boolean, Integer, Long, Float, String) are
 * also written to SharedPreferences and so outlive the process, such as the ignored photos; other
 * objects, such as the photo list handed from one screen to the next, are kept in memory only.
 */
public class Preferences {

    private static final String NAME = "cleaner_prefs";

    private static Preferences instance;

    private final SharedPreferences prefs;

    /** Every value: the stored ones, loaded once, and the objects put since. */
    private final Map<String, Object> values = new HashMap<String, Object>();

    private Preferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        values.putAll(prefs.getAll());
    }

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    /**
     * The value put under key, or null.
     */
    public Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Objects live in memory only; a plain value stored earlier under key is dropped.
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The photo list put under key, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<PhotoItem> getList(String key) {
        Object value = get(key);
        if (value instanceof ArrayList) {
            return (ArrayList<PhotoItem>) value;
        }
        if (value instanceof List) {
            return new ArrayList<PhotoItem>((List<PhotoItem>) value);
        }
        return null;
    }
}
