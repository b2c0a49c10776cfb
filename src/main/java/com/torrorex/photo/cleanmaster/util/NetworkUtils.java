/*
 * Reports connectivity by asking ConnectivityManager for the Wi-Fi network info first and the
 * mobile one second. isNetworkAvailable returns true when either is connected, and getNetworkType
 * names the first connected type in that order, so Wi-Fi wins when both are up.
 */
package com.torrorex.photo.cleanmaster.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态辅助类.
 */
public class NetworkUtils {

    /**
     * Return codes of getNetworkType, compared by value only and not taken from
     * ConnectivityManager.
     */
    public static int TYPE_WIFI = 1, TYPE_MOBILE = 0, TYPE_NONE = -1;

    /**
     * 判断网络是否可用,返回 true: 可用, false: 不可用
     *
     * @param context 上下文.
     * @return true: wifi 或移动数据已连接.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a type the device does not support; the null check then
        // leaves the result false.
        NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                isNetworkAvailable = true;
            }
        }
        // 判断网络不可使用是指wifi 和移动数据同时不可用时.
        if (!isNetworkAvailable) {
            activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    isNetworkAvailable = true;
                }
            }
        }

        return isNetworkAvailable;
    }

    /**
     * 获取当前使用的网络类型.
     * @param context 上下文.
     * @return TYPE_WIFI, TYPE_MOBILE 或 TYPE_NONE.
     */
    public static int getNetworkType(Context context) {
        // Starts as TYPE_NONE, which stays the result when neither network is connected, for
        // example in airplane mode with Wi-Fi off.
        int networkType = TYPE_NONE;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            networkType = TYPE_WIFI;
        } else {
            activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    networkType = TYPE_MOBILE;
                }
            }
        }

        return networkType;
    }
}
