/*
 * Sends one GET request to the update server and returns the body as text for UpdateInfoParser to
 * read. The request type and the device details from DeviceInfo go along as URL query parameters.
 * Every failure, from no network to a non-200 status, comes back as null, so callers cannot tell
 * the failures apart.
 */
package com.torrorex.photo.cleanmaster.update.api;

import com.torrorex.photo.cleanmaster.config.AppConstants;
import com.torrorex.photo.cleanmaster.update.model.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the update server, which answers JSON text (see UpdateInfoParser; "status" 1 when the
 * request was taken).
 */
public class UpdateApi {

    /**
     * System property naming another address for the update server (the stub server in tests and
     * runs); AppConstants.FILE_CHECK_URL otherwise.
     */
    public static final String SERVER_PROPERTY = "photo.update.url";

    /**
     * The timeout applies to connecting and, separately, to each read, so a slow server can hold
     * one call for more than 15 s in total.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * type "2" asks for the latest version; null only reports the launch. The device's details
     * go along as query parameters. Returns the answer, or null when the server cannot be reached
     * or does not answer 200.
     */
    public String requestUpdateInfo(String type) {
        HttpURLConnection conn = null;
        try {
            // The property is read on every call, so setting it takes effect on the next request.
            String address = System.getProperty(SERVER_PROPERTY, AppConstants.FILE_CHECK_URL);
            // For type "2" the address ends in, for example, ?type=2&pkg=...&version=...&net=wifi.
            conn = (HttpURLConnection) new URL(address + "?" + buildQuery(type)).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // Any other status returns before the body is read, and the finally block still
            // disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies chunks until read returns -1 at the end of the body.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            // The whole body is decoded as UTF-8 in one go, so a multi-byte character split across
            // two reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Timeouts are IOExceptions too, so they end here and also return null.
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String buildQuery(String type) throws UnsupportedEncodingException {
        DeviceInfo device = DeviceInfo.getInstance();
        StringBuilder sb = new StringBuilder();
        // A null type leaves the parameter out rather than sending it with an empty value.
        if (type != null) {
            sb.append("type=").append(encode(type)).append('&');
        }
        sb.append("pkg=").append(encode(device.getPackageName()))
                .append("&version=").append(encode(device.getVersionName()))
                .append("&channel=").append(encode(device.getChannel()))
                .append("&deviceid=").append(encode(device.getDeviceId()))
                .append("&brand=").append(encode(device.getBrand()))
                .append("&model=").append(encode(device.getModel()))
                .append("&net=").append(encode(device.getNetworkType()));
        return sb.toString();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null detail is sent as an empty value, such as "model=". Spaces become "+", so "A 10"
        // is sent as "A+10".
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
