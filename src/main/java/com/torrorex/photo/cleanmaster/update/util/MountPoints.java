/*
 * Finds the roots of the storage volumes by asking for the app's external files folder on every
 * volume and cutting each path back to the volume's root.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The roots of the device's shared storage volumes: the built-in one first, then any SD card.
 */
public class MountPoints {

    private final Context context;

    public MountPoints(Context context) {
        this.context = context;
    }

    /**
     * Read from the app's files folder on each volume (<root>/Android/data/<package>/files).
     * A volume that is not mounted is left out.
     */
    public String[] getMountPoints() {
        List<String> roots = new ArrayList<>();
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            // The returned array holds null for any volume that is not available right now.
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            // For example, /storage/emulated/0/Android/data/<package>/files becomes
            // /storage/emulated/0; a path without that segment is kept whole.
            int end = path.indexOf("/Android/data/");
            roots.add(end > 0 ? path.substring(0, end) : path);
        }
        // An empty array when no volume is mounted.
        return roots.toArray(new String[roots.size()]);
    }
}
