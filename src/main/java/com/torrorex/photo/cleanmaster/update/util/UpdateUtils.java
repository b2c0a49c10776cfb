/*
 * Static readers of the device details sent with update requests: identifiers from system settings
 * and the manifest, the CPU ABI, the carrier, the network type and the Wi-Fi hardware address.
 * Each one turns a missing value into an empty string, or into "none" for the network type.
 */
package com.torrorex.photo.cleanmaster.update.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torrorex.photo.cleanmaster.util.NetworkUtils;

import java.net.NetworkInterface;

/**
 * Device details sent with the update requests.
 */
public class UpdateUtils {

    /**
     * The ANDROID_ID, fixed for this app on this device; "" when there is none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The distribution channel named by the manifest's UMENG_CHANNEL meta-data; "" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. The value may be of any type, so
            // it is turned into text.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            if (channel != null) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getCpuAbi() {
        // The primary ABI that the build reports.
        return Build.CPU_ABI;
    }

    /**
     * The mobile network operator's name; "" without a SIM.
     */
    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // tm is null when the system returns no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkType(Context context) {
        int type = NetworkUtils.getNetworkType(context);
        if (type == NetworkUtils.TYPE_WIFI) {
            return "wifi";
        }
        // Every type other than Wi-Fi and mobile, including an unknown one, reads as "none".
        return type == NetworkUtils.TYPE_MOBILE ? "mobile" : "none";
    }

    /**
     * The Wi-Fi interface's hardware address as aa:bb:..; "" when it is not readable.
     */
    public static String getMacAddress() {
        try {
            // The interface is looked up by the name wlan0; a device that names it otherwise gives
            // null, and so "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02x prints a byte as two unsigned hex digits, so the byte -85 becomes "ab"
                // rather than a negative number.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
