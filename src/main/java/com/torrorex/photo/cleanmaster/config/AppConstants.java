/*
 * Holds shared constants: codes for the idle, running and done states and for single or multi
 * mode, a full turn in degrees, a preference file name and key, three HTTP endpoints, and the exit
 * confirmation interval.
 */
package com.torrorex.photo.cleanmaster.config;

public class AppConstants {
    public static final int STATE_IDLE = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_DONE = 3;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int FULL_ROTATION_DEGREES = 360;
    public static final String PRIVACY_PREFS_NAME = "ToolWizPrivacy";
    public static final String OPEN_TIMES_KEY = "OPEN_TIMES";
    public static final String USER_LOG_URL = "http://license.vendor.example/index.php/Log/UserLog";
    public static final String FILE_CHECK_URL = "http://license.vendor.example/checkfilesPhotoCleaner.php";
    public static final String APP_USE_URL = "http://license.vendor.example/appuseSoft.php";
    /**
     * Not final, so code can change this value at run time.
     */
    public static long EXIT_CONFIRM_INTERVAL_MS = 3500;
}
