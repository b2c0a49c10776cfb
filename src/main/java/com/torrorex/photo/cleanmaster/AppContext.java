/*
 * Application subclass that publishes itself as a static singleton in onCreate and installs a
 * downloaded APK once the system reports that its awaited download has completed. getInstance and
 * getContext return whatever onCreate stored, so they return null before it runs.
 */
package com.torrorex.photo.cleanmaster;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrorex.photo.cleanmaster.update.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

public class AppContext extends Application {
	static AppContext instance;
	long downloadId;
	BroadcastReceiver downloadReceiver;
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		MobclickAgent.setDebugMode(BuildConfig.DEBUG);
	}

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public long getDownloadId() {
		return downloadId;
	}

	/**
	 * The receiver is registered only while none exists, so a repeated call just swaps the awaited
	 * id. The registered receiver reads it through getDownloadId, so the next matching completion
	 * triggers install and unregistration.
	 */
	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
		if (downloadReceiver == null) {
			IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			downloadReceiver = new BroadcastReceiver() {
				final AppContext app = AppContext.this;

				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						//检查下载完成的Id
						long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
						// Completions of other downloads, or broadcasts without the id extra (read
						// as -1), are ignored and leave the receiver registered.
						if (app.getDownloadId() == id) {
							UpdateChecker.installDownloadedApk(app.getApplicationContext(), id);
							AppContext.this.unregisterReceiver(downloadReceiver);
							downloadReceiver = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					} catch (Error e) {
						e.printStackTrace();
					}

				}
			};
			registerReceiver(downloadReceiver, filter);
		}
	}
}
