/*
 * Reads block figures for a path's filesystem and falls back to the data directory when the path
 * does not exist. If StatFs rejects the path, every getter returns 0 instead of throwing.
 */
package com.torrorex.photo.cleanmaster.storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageStats {

	private StatFs statFs;
	private String path;
	
	public StorageStats(String path) {
		File file = new File(path);
		if (!file.exists()) {
			path = Environment.getDataDirectory().getAbsolutePath();
		}
		
		try {
			statFs = new StatFs(path);
		}
		catch (IllegalArgumentException ex) {
			statFs = null;
		}
	}
	
	public long getBlockSize() {
		return statFs == null ? 0 : statFs.getBlockSize();
	}
	
	public long getAvailableBlocks() {
		return statFs == null ? 0 : statFs.getAvailableBlocks();
	}
	
	public long getBlockCount() {
		return statFs == null ? 0 : statFs.getBlockCount();
	}
}
