/*
 * Background scan that first copies a QR image from assets and installs native libraries. It then
 * walks the image paths from MediaPathQuery and reports each existing, nonempty file to a
 * MessageHandler as a what-1 message carrying a FileItem. Each return from doWork, whether there
 * were no paths, the scan was cancelled or the scan completed, first sends one what-2 message
 * carrying StorageUtils.getTotalStorageStats().
 */
package com.torrorex.photo.cleanmaster.scan;

import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.animation.FileUtils;
import com.torrorex.photo.cleaner.animation.ThreadUtils;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;
import com.torrorex.photo.cleanmaster.util.MediaPathQuery;
import com.torrorex.photo.cleanmaster.util.NativeLibInstaller;
import com.torrorex.photo.cleanmaster.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ScanTask extends Task implements TaskCallback<Void,ScanTask.FileItem> {

	MessageHandler handler;
	Context context;

	public ScanTask(MessageHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	@Override
	protected void doWork() {
		copyQrCode();
		NativeLibInstaller.installNativeLibs(context);
		List<String> paths = MediaPathQuery.queryImagePaths(context);
		if (paths == null || paths.isEmpty()) {
			onFinished(null);
			return;
		}
		for (String path : paths) {
			// Cancellation is checked before every path; stopping still sends the finish message
			// so the receiver is never left waiting.
			if (isCancelled()) {
				onFinished(null);
				return;
			}
			File f = new File(path);
			if (f.exists() && f.length() > 0) {
				// The delay depends on the total number of paths, not on how many files qualify.
				ThreadUtils.delayForCount(paths.size());
				onFileFound(new FileItem(path, f.length()));
			}
		}
		onFinished(null);
	}

	//拷贝二维码图片
	private void copyQrCode() {
		InputStream is = null;
		File file = new File(FileUtils.getAppDir(context), "qrcode.png");
		// The copy is skipped when a nonempty file already exists. Any failure is printed and
		// swallowed, and the stream is closed in finally either way.
		if (!file.exists() || file.length() == 0) {
			try {
				is = context.getAssets().open("qrcode.png");
				FileUtils.copyStreamToFile(is, file);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onFileFound(FileItem item) {
		Message msg = handler.obtainMessage(1, item);
		handler.sendMessage(msg);
	}

	@Override
	public void onFinished(Void aVoid) {
		// The finish message carries the storage stats as its obj rather than any count of found
		// files.
		Message msg = handler.obtainMessage(2, StorageUtils.getTotalStorageStats());
		handler.sendMessage(msg);
	}

	/**
	 * The size is the file length at scan time. Being a non-static inner class, each item also
	 * references its ScanTask.
	 */
	public class FileItem {
		public String path;
		public long size;

		public FileItem(String path, long size) {
			this.path = path;
			this.size = size;
		}
	}
}
