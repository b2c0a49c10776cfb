/*
 * Checks a server for a newer app version and leads the user from prompt to download to install.
 * checkUpdate starts CheckUpdateThread, which stores the result in the static fields and posts a
 * result code to the handler. UpdateHandler then shows the prompt, and the user's choice flows
 * through the click listeners into startUpdate and startDownload. The checking flag keeps only one
 * check in flight, and detachContext makes later handler messages be ignored.
 */
package com.torrorex.photo.cleanmaster.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.DateUtil;
import com.torrorex.photo.cleaner.animation.PrefsUtil;
import com.torrorex.photo.cleanmaster.AppContext;
import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.service.DaemonService;
import com.torrorex.photo.cleanmaster.update.UpdateInfoParser;
import com.torrorex.photo.cleanmaster.update.UpdateInfoParser.UpdateInfo;
import com.torrorex.photo.cleanmaster.update.api.UpdateApi;
import com.torrorex.photo.cleanmaster.update.util.HardwareInfo;
import com.torrorex.photo.cleanmaster.update.tools.UpdateInstaller;
import com.torrorex.photo.cleanmaster.update.tools.UpdatePrefs;
import com.torrorex.photo.cleanmaster.update.tools.VersionCompare;
import com.torrorex.photo.cleanmaster.update.util.VersionUtil;
import com.torrorex.photo.cleanmaster.util.NetworkUtils;

import java.io.File;
import java.util.Date;

public class UpdateChecker {
	public final static int MSG_NO_UPDATE = 3;
	public final static int MSG_UPDATE_FOUND = 4;
	public final static int MSG_CHECK_FAILED = 5;

	private long downloadId = 0;

	/**
	 * The worker thread writes these in fetchVersionInfo and UpdateHandler reads them; being
	 * static, they hold the latest server reply for every instance.
	 */
	static String info;
	static String version;
	static String size;
	static String downloadUrl;

	Context context;
	private boolean checking;
	/**
	 * A silent check shows no toast for a failure or for no update, and notifies no listener. It
	 * still shows a found update and sends the daily report.
	 */
	boolean silent = true;
	UpdateListener listener;
	/**
	 * Created during field initialization, so it binds to the looper of the thread that constructs
	 * this checker; the second constructor replaces it with the caller's handler, which must then
	 * handle the same codes.
	 */
	private Handler handler = new UpdateHandler(this);

	public interface UpdateListener {
		void onUpdateFinished();
	}

	public UpdateChecker(Context context) {
		this.context = context;
	}

	public UpdateChecker(Context context, Handler handler) {
		this(context);
		this.handler = handler;
	}

	/**
	 * Once context is null, UpdateHandler drops incoming messages and hasNewVersion returns false.
	 */
	public void detachContext() {
		context = null;
	}

	/**
	 * A second call while a check is running returns at once. Without a network no thread starts,
	 * checking is cleared immediately, and only a non-silent call reports MSG_CHECK_FAILED.
	 */
	public void checkUpdate(boolean silent) {
		if (checking)
			return;
		checking = true;
		this.silent = silent;
		int connType = NetworkUtils.getNetworkType(context);
		if (connType != NetworkUtils.TYPE_NONE) {
			new CheckUpdateThread().start();
		} else {
			if (!this.silent) {
				handler.sendEmptyMessage(MSG_CHECK_FAILED);
			}
			checking = false;
		}
	}

	/**
	 * Compares the version saved by fetchVersionInfo with the installed one at most once a day.
	 * The first call of the day marks the day as checked, so later calls that day return false
	 * whatever the versions.
	 */
	public boolean hasNewVersion() {
		if (context == null) {
			return false;
		}
		if (!UpdatePrefs.wasCheckedToday()) {
			UpdatePrefs.markChecked();
			String savedVersion = UpdatePrefs.getSavedVersion();
			String curVersion = VersionUtil.getVersionName(context);
			return VersionCompare.toVersionCode(savedVersion) > VersionCompare
					.toVersionCode(curVersion);
		}
		return false;
	}

	private void showUpdateDialog(String title, String message,
			final String downloadUrl, final String version) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				AlertDialog.THEME_HOLO_LIGHT);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.update_buttontext),
				new ConfirmClickListener(this, downloadUrl, version));
		builder.setNegativeButton(context.getString(R.string.user_unlock_btn_cancel),new CancelClickListener(this));
		// 新建下载对话框
		 AlertDialog updateDialog = builder.show();
		 updateDialog.setCancelable(true);
		 updateDialog.setCanceledOnTouchOutside(true);
	
	}

	final void showUpdatePrompt(String version, String size, String info,
			final String downloadUrl) {
		Resources res = context.getResources();
		String title = res.getString(R.string.update_title);
		StringBuilder sb = new StringBuilder();
		sb.append(res.getString(R.string.up_version)).append(version)
				.append("\n").append(res.getString(R.string.up_size))
				.append(size).append("\n").append(res.getString(R.string.up_desc)).append("\n")
				.append(info);
		String message = sb.toString();
		// When online with an Activity context it shows a dialog; when online with any other
		// context it shows nothing; when offline it posts a notification instead.
		if (ConnectionUtil.isNetworkConnected(context)) {
			if (context instanceof Activity) {
				showUpdateDialog(title, message, downloadUrl, version);
			}
		} else {
			showUpdateNotification(title, message, downloadUrl, version);
		}
	}

	/**
	 * Tapping the notification starts DaemonService with a download request carrying the URL and
	 * version. Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
	 * extras, and notification id 0 replaces any earlier one.
	 */
	private void showUpdateNotification(String title, String message,
			String downloadUrl, String version) {

		Intent intent = new Intent(context, DaemonService.class);
		intent.putExtra("type", DaemonService.TYPE_DOWNLOAD);
		intent.putExtra("downurl", downloadUrl);
		intent.putExtra("version", version);
		PendingIntent pendingIntent = PendingIntent.getService(context, 2, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notifyMgr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notif = new Notification.Builder(context)
				.setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setTicker(context
				.getText(R.string.txt_click_installationed_gprs))
				.setContentTitle(context.getText(R.string.app_name))
				.setContentText(context.getText(R.string.txt_click_installationed_gprs))
				.setContentIntent(pendingIntent).build();
		notifyMgr.notify(0, notif);
	}

	/**
	 * Queues the APK with the system DownloadManager. URLs that don't start with "http" are
	 * ignored, and a failure to enqueue is only logged.
	 */
	public void startDownload(Context context ,String downloadUrl, String version) {
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		if (downloadUrl.startsWith("http")) {
			try {
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
				request.setTitle(context.getString(R.string.app_name)
						+context
						.getString(R.string.soft_updating));
				request.setVisibleInDownloadsUi(true);
				request.setDescription(UpdateChecker.version);
				request.setDestinationInExternalPublicDir(
						Environment.DIRECTORY_DOWNLOADS, "ToolWizPrivacy_"
								+ version + ".apk");
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				// The id is kept both here and in AppContext; installDownloadedApk takes such an
				// id to find the finished file.
				downloadId = downloadManager.enqueue(request);
				AppContext.getInstance().setDownloadId(downloadId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Installs directly when UpdateInstaller reports install permission, and otherwise downloads.
	 * The one exception is a hardware model listed by HardwareInfo while unknown sources are off,
	 * which always downloads.
	 */
	public void startUpdate(String downloadUrl, String version) {
		if (UpdateInstaller.isUnknownSourcesAllowed(context)) {
			if (UpdateInstaller.hasInstallPermission(context)) {
				UpdateInstaller.installUpdate(context);
			} else {
				startDownload(context, downloadUrl, version);
			}
		} else {// 未允许安装未知应用程序
			if (!HardwareInfo.isExcluded(UpdatePrefs.getHardwareModel())) {
				if (UpdateInstaller.hasInstallPermission(context)) {
					UpdateInstaller.installUpdate(context);
				} else {
					startDownload(context, downloadUrl, version);
				}
			} else {
				startDownload(context, downloadUrl, version);
			}
		}
	}

	/**
	 * Looks up the download by id and installs the file at its local URI; an unknown id does
	 * nothing, and any exception is only logged. The cursor is closed even when installing throws.
	 */
	public static void installDownloadedApk(Context context, long downloadId) {
		try {
			DownloadManager downloadManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			Cursor c = downloadManager.query(query);
			try {
				if (c.moveToFirst()) {
					int columnIndex = c
							.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
					String apkPath = c.getString(columnIndex);
					UpdateInstaller.installApk(context, new File(Uri.parse(apkPath).getPath()));
				}
			} finally {
				c.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setUpdateListener(UpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * 上报每天启动次数
	 */
	private void reportDailyLaunch() {
		// Sends nothing when the stored "daily" date already equals today's formatted date, so
		// there is at most one successful report per day.
		String date = DateUtil.formatDate(new Date());
		String daily = PrefsUtil.getString(context, "daily", "");
		if (date.equals(daily))
			return;
		new DailyReportThread(this, date).start();
	}

	/**
	 * Runs on the worker thread. A newer, non-empty version fills the static fields and is saved
	 * to UpdatePrefs, while an older or empty one saves an empty version; a null parse result
	 * leaves both untouched.
	 */
	private boolean fetchVersionInfo(Context context) {
		String json = new UpdateApi().requestUpdateInfo("2");
		UpdateInfo updateInfo = UpdateInfoParser.parse(json);
		if (updateInfo != null) {
			if (!TextUtils.isEmpty(updateInfo.version)
					&& isNewerVersion(
							VersionUtil.getVersionName(context),
							updateInfo.version)) {
				downloadUrl = updateInfo.downloadUrl;
				info = updateInfo.info;
				size = updateInfo.size;
				version = updateInfo.version;
				UpdatePrefs.saveVersion(version);// 保存最新的版本
				return true;
			} else {
				UpdatePrefs.saveVersion("");
			}
		}
		return false;
	}

	public static boolean isNewerVersion(String currentVersion,
			String otherVersion) {
		// Returns false for builds whose name contains "test" after the first character, such as
		// "1.0test", and for names that are equal ignoring case. Otherwise it compares the codes
		// from VersionCompare.
		if (currentVersion.indexOf("test") > 0)
			return false;
		if (currentVersion.equalsIgnoreCase(otherVersion))
			return false;
		return VersionCompare.toVersionCode(otherVersion) > VersionCompare
				.toVersionCode(currentVersion);
	}

	private class CheckUpdateThread extends Thread {

		@Override
		public void run() {
			try {
				if (fetchVersionInfo(context)) {
					// The Bundle repeats the static fields, but UpdateHandler reads the statics,
					// so both must hold the same values.
					Message msg = Message.obtain();
					Bundle data = new Bundle();
					data.putString("info", info);
					data.putString("size", size);
					data.putString("version", version);
					data.putString("downurl", downloadUrl);
					msg.setData(data);
					msg.what = MSG_UPDATE_FOUND;
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(MSG_NO_UPDATE);
				}
				// 清除更新标记位
				UpdatePrefs.clearCheckFlag();
			} catch (Exception e) {
				// An exception skips clearCheckFlag and posts MSG_CHECK_FAILED even for silent
				// checks; UpdateHandler then suppresses the toast.
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_CHECK_FAILED);
			}

			// The daily report goes out after the check, once DeviceInfo is filled.
			if (silent) reportDailyLaunch();
			// Reset only after the daily report is queued, so checkUpdate refuses new calls until
			// this thread's work is done.
			checking = false;
		}
	}
}
