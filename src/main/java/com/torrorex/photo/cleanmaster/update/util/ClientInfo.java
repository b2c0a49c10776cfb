/*
 * Returns the device's model name from Build.MODEL.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.os.Build;

/**
 * The phone as its maker names it.
 */
public class ClientInfo {

    public static String getModel() {
        return Build.MODEL;
    }
}
