/*
 * Turns the update server's JSON text into an UpdateInfo and keeps three outcomes apart: a version
 * offer, a plain "no offer" returned as null, and an unusable answer thrown as an exception.
 */
package com.torrorex.photo.cleanmaster.update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the update server's answer: {"status":1, "version", "downurl", "size", "info"}.
 */
public class UpdateInfoParser {

    public static class UpdateInfo {
        public String version;
        public String downloadUrl;
        /** As the server writes it for display, e.g. "3.2 MB". */
        public String size;
        /** Release notes. */
        public String info;
    }

    /**
     * Null when the server answers a status other than 1 (no version to offer). Text that is not
     * a JSON object (no answer at all, or a broken one) throws IllegalArgumentException, so the
     * check reports a failure rather than "no update".
     */
    public static UpdateInfo parse(String json) {
        if (json == null) {
            throw new IllegalArgumentException("no answer from the update server");
        }
        JSONObject jo;
        try {
            jo = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not an update answer: " + json, e);
        }
        // optInt gives 0 when status is missing, so an empty object {} also counts as no offer.
        if (jo.optInt("status") != 1) {
            return null;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        // optString turns a missing key into an empty string, so an answer of {"status":1} alone
        // yields every field as "" and none as null.
        updateInfo.version = jo.optString("version");
        updateInfo.downloadUrl = jo.optString("downurl");
        updateInfo.size = jo.optString("size");
        updateInfo.info = jo.optString("info");
        return updateInfo;
    }
}
