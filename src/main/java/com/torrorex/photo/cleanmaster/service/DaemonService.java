/*
 * Service that runs one step of the update flow for each typed start intent. An alarm intent asks
 * UpdateChecker whether a newer version exists and, if so, posts a notification. A download intent
 * hands the URL and the version to UpdateChecker.startDownload. The work runs in onStartCommand,
 * on the main thread.
 */
package com.torrorex.photo.cleanmaster.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.cleanmaster.update.UpdateChecker;
import com.torrorex.photo.cleanmaster.update.tools.UpdatePrefs;

/**
 * Background service started by intents with a "type": 1 from DaemonServiceManager's hourly
 * alarm, 2 from the update notification of UpdateChecker ("downurl", "version").
 */
public class DaemonService extends Service {

    public static final int TYPE_ALARM = 1;
    public static final int TYPE_DOWNLOAD = 2;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings no intent.
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        if (type == TYPE_ALARM) {
            // Once a day, while the version the server last offered is not installed.
            if (new UpdateChecker(this).hasNewVersion()) {
                // hasNewVersion has already decided that a newer version exists, so the text names
                // the version saved from the server's last answer.
                notifyNewVersion(UpdatePrefs.getSavedVersion());
            }
        } else if (type == TYPE_DOWNLOAD) {
            // intent cannot be null here, because a null intent gives type 0; an extra that is
            // missing arrives as null.
            new UpdateChecker(this).startDownload(this, intent.getStringExtra("downurl"),
                    intent.getStringExtra("version"));
        }
        // START_STICKY asks the system to recreate the service after its process is killed, which
        // is why onStartCommand has to cope with a null intent.
        return START_STICKY;
    }

    /**
     * Tapping it opens the app, whose launch check offers the update.
     */
    private void notifyNewVersion(String version) {
        Intent open = new Intent(this, MainActivity.class);
        // Needed because a Service context has no activity task to start the screen into.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String text = getString(R.string.txt_update_notify_text, version);
        Notification notif = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(text)
                .setContentTitle(getText(R.string.txt_update_notify_title))
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(this, TYPE_ALARM, open,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(TYPE_ALARM, notif);
    }
}
