/*
 * Sets up the DeviceInfo instance at launch from the application context. Later update requests
 * then read it through the no-argument getInstance in UpdateApi.buildQuery.
 */
package com.torrorex.photo.cleanmaster.update.helper;

import android.content.Context;

import com.torrorex.photo.cleanmaster.update.model.DeviceInfo;

/**
 * Set up at launch: builds the device details the update requests carry (UpdateApi).
 */
public class UpdateHelper {

    public static void init(Context context) {
        DeviceInfo.getInstance(context.getApplicationContext());
    }
}
