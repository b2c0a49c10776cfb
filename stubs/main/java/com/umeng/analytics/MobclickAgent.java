/*
 * Umeng's real agent records sessions and page views and uploads them, but here every call returns
 * at once.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's agent: not the vendor's code. Nothing is recorded or sent;
 * every method is a no-op that keeps the app's calls in place.
 */
public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onKillProcess(Context context) {
    }
}
