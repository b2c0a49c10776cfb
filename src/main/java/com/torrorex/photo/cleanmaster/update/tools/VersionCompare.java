/*
 * Packs a dotted version name into one long, three decimal digits per part, so comparing two codes
 * compares the versions part by part.
 */
package com.torrorex.photo.cleanmaster.update.tools;

/**
 * Turns version names into numbers that order like the versions.
 */
public class VersionCompare {

    /**
     * Four parts of at most 999 each give at most 999999999999, well inside a long; any parts
     * after the fourth are ignored.
     */
    private static final int PARTS = 4;

    /**
     * Up to four dot-separated parts of up to three leading digits each, so "1.0.10" is above
     * "1.0.9" and "1.0" equals "1.0.0". A part without leading digits counts 0, and so does an
     * empty or null name.
     */
    public static long toVersionCode(String version) {
        String[] parts = version == null ? new String[0] : version.trim().split("\\.");
        long code = 0;
        for (int i = 0; i < PARTS; i++) {
            int number = 0;
            if (i < parts.length) {
                String part = parts[i];
                int end = 0;
                // At most three leading digits are read, so a part "1234" counts as 123 and "10b"
                // as 10.
                while (end < part.length() && end < 3 && Character.isDigit(part.charAt(end))) {
                    end++;
                }
                if (end > 0) {
                    number = Integer.parseInt(part.substring(0, end));
                }
            }
            // Each step shifts the earlier parts up three digits: "1.2.3" gives 1, then 1002, then
            // 1002003, then 1002003000 for the missing fourth part.
            code = code * 1000 + number;
        }
        return code;
    }
}
