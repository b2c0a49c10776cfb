/*
 * Copies native library files from an assets folder into the app's private files directory.
 * installNativeLibs picks the folder by CPU architecture, copyAssetDir lists it, and copyAssetFile
 * copies each entry flat into the target directory. Files already present with nonzero length are
 * skipped, so repeated calls copy only what is missing or empty. Each failure is printed and skips
 * just that step.
 */
package com.torrorex.photo.cleanmaster.util;

import android.content.Context;

import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.FileUtils;

import java.io.File;
import java.io.InputStream;

/**
 * C++库文件安装工具类.
 */
public class NativeLibInstaller {
	private static final String TAG = NativeLibInstaller.class.getSimpleName();

	/**
	 * 将assets中对应CPU架构目录下的库文件复制到应用私有文件目录.
	 * @param context 上下文.
	 */
	public static void installNativeLibs(Context context) {
		File privateFilesDir = context.getFilesDir();
		if (!privateFilesDir.exists()) {
			privateFilesDir.mkdirs();
		}
		// 64位机器用arm64-v8a
		if (ConnectionUtil.isArm64()) {
			copyAssetDir(context, "arm64-v8a", privateFilesDir);
		} else {
			copyAssetDir(context, "armeabi", privateFilesDir);
		}
	}

	/**
	 * 复制asset目录中的文件.
	 * @param context 上下文.
	 * @param assetDirName asset目录路径.
	 * @param targetDir 目标目录路径.
	 */
	private static void copyAssetDir(Context context, String assetDirName, File targetDir) {
		String[] assetFileNames = null;

		try {
			// A failed listing leaves the array null and the method returns; an empty listing
			// copies nothing.
			assetFileNames = context.getAssets().list(assetDirName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (assetFileNames == null) {
			return;
		}
		for (String assetFileName : assetFileNames) {
			copyAssetFile(context, assetDirName, assetFileName, targetDir);
		}
	}

	/**
	 * 复制asset下的文件到指定目录下.
	 * @param context 上下文.
	 * @param assetDirName asset目录.
	 * @param fileName 文件名.
	 * @param targetDir 目标目录路径.
	 */
	private static void copyAssetFile(Context context, String assetDirName, String fileName, File targetDir) {
		File targetFile = new File(targetDir, fileName);
		// A zero-length file left in place is copied over, so an empty target never blocks the
		// install.
		if (targetFile.exists() && targetFile.length() > 0) {
			return;
		}
		if (!targetFile.exists()) {
			try {
				targetFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If createNewFile failed, the file still does not exist and the copy is skipped.
		if (targetFile.exists()) {
			InputStream inputStream = null;
			try {
				inputStream = context.getAssets().open(assetDirName + "/" + fileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (inputStream != null) {
				// copyStreamToFile writes into the target that now exists; the stream is closed
				// here afterwards.
				FileUtils.copyStreamToFile(inputStream, targetFile);
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
