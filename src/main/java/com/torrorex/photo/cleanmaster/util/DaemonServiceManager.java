/*
 * Keeps DaemonService running by means of an alarm. startDaemonAlarm looks for the service's class
 * name among the running services and, when it is absent, schedules a repeating alarm that starts
 * the service with the alarm type extra. The PendingIntent and AlarmManager are cached in static
 * fields on first use, so cancelDaemonAlarm can cancel only an alarm set earlier in the same
 * process.
 */
package com.torrorex.photo.cleanmaster.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.torrorex.photo.cleanmaster.service.DaemonService;

import java.util.List;

/**
 * 守护进程工具类.
 */
public class DaemonServiceManager {
    /**
     * Must match DaemonService's fully qualified name, since isServiceRunning compares against it
     * as a plain string.
     */
    public static final String DAEMON_SERVICE_CLASS_NAME = "com.torrorex.photo.cleanmaster.service.DaemonService";
    // 闹钟间隔（1小时）.
    private static final long ALARM_INTERVAL = 60 * 60 * 1000;
    private static AlarmManager alarmManager;
    private static PendingIntent alarmIntent;

    /**
     * 守护进程是否运行中.
     * @param context 上下文.
     * @return true: 是, false: 否.
     */
    public static boolean isServiceRunning(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report.
        List<RunningServiceInfo> runningServiceInfos = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos == null || runningServiceInfos.isEmpty()) {
            return false;
        }
        for (RunningServiceInfo info : runningServiceInfos) {
            if (DAEMON_SERVICE_CLASS_NAME.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开启闹钟，定时开启守护进程.
     * @param context 上下文.
     */
    public static void startDaemonAlarm(Context context) {
        // No alarm is scheduled while the service is running, and an alarm set by an earlier call
        // is left in place.
        if (!isServiceRunning(context)) {
            if (alarmIntent == null) {
                Intent intent = new Intent(context, DaemonService.class);
                intent.putExtra("type", DaemonService.TYPE_ALARM);
                // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
                // refreshes its extras.
                alarmIntent = PendingIntent.getService(context, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            if (alarmManager == null) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
            // Fires first at once and then every 3,600,000 ms. ELAPSED_REALTIME does not wake a
            // sleeping device, so an alarm due during sleep is delivered on the next wake. Setting
            // it again with the same PendingIntent replaces the earlier alarm.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(), ALARM_INTERVAL, alarmIntent);
        }
    }

    /**
     * 取消闹钟.
     * @param context 上下文.
     */
    public static void cancelDaemonAlarm(Context context) {
        // Both statics are set only by startDaemonAlarm, so this does nothing in a process that
        // never scheduled the alarm.
        if (alarmIntent != null && alarmManager != null) {
            alarmManager.cancel(alarmIntent);
        }
    }
}
