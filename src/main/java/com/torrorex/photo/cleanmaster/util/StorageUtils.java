/*
 * Measures device storage and looks for a removable card. getTotalStorageStats adds the total and
 * free bytes of the primary external storage and, when a distinct secondary volume with nonzero
 * capacity exists, those of that volume too. buildStorageStats produces the byte counts, storing
 * total bytes through setLastModified and free bytes through setSize on a FileInfo. The secondary
 * path comes from a fixed extSdCard folder check followed by a scan of the mount command's output,
 * and an empty string means no such volume.
 */
package com.torrorex.photo.cleanmaster.util;

import android.os.Environment;
import android.text.TextUtils;

import com.torrorex.photo.cleanmaster.storage.FileInfo;
import com.torrorex.photo.cleanmaster.storage.SpaceUsage;
import com.torrorex.photo.cleanmaster.storage.StorageStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 存储设备相关信息工具类.
 */
public class StorageUtils {

	/**
	 * 获取总剩余空间、总容量
	 */
	public static SpaceUsage getTotalStorageStats() {
		SpaceUsage spaceUsage = new SpaceUsage();

		String mountedExternalStoragePath = StorageUtils.getMountedStoragePath();
		// Each getter call builds a fresh StorageStats, so the total and the free value come from
		// two separate reads.
		spaceUsage.totalSize += getInternalStorageStats().getLastModified();
		spaceUsage.freeSize += getInternalStorageStats().getSize();

		// Each secondary lookup repeats the full path search, which can run the mount command, so
		// this method may start that command up to four times.
		boolean hasSecondaryStorage = StorageUtils.hasSecondaryStorage(mountedExternalStoragePath,
				StorageUtils.getSecondaryStoragePath());
		if (hasSecondaryStorage) {
			spaceUsage.totalSize += StorageUtils.getSecondaryStorageStats().getLastModified();
			spaceUsage.freeSize += StorageUtils.getSecondaryStorageStats().getSize();
		}

		return spaceUsage;
	}

	/**
	 * 获取sdcard路径, 未挂载时返回空字符串.
	 */
	public static String getMountedStoragePath() {
		if (!"mounted".equalsIgnoreCase(Environment
				.getExternalStorageState())) {
			return "";
		}
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * 获取内存存储信息（总容量/剩余容量）
	 */
	public static FileInfo getInternalStorageStats() {
		// Measures the path from getExternalStoragePath, which is read without checking the mount
		// state.
		return buildStorageStats("",
				getExternalStoragePath());
	}

	/**
	 * 获取外部存储路径
	 */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}


	/**
	 * 构建指定路径的存储容量信息
	 */
	private static FileInfo buildStorageStats(String name, String path) {
		StorageStats stats = new StorageStats(path);
		long blockSize = stats.getBlockSize();
		long blockCount = stats.getBlockCount();
		long availableBlocks = stats.getAvailableBlocks();

		FileInfo fileInfo = new FileInfo();
		// Example: 1,000,000 blocks of 4,096 bytes give a total of 4,096,000,000 bytes; free bytes
		// are computed the same way from availableBlocks, all in long arithmetic.
		fileInfo.setLastModified(blockCount * blockSize);
		fileInfo.setSize(availableBlocks * blockSize);
		fileInfo.setPath(path);
		fileInfo.setName(name);
		return fileInfo;
	}

	/**
	 * 获取存储卡路径
	 */
	public static String getSecondaryStoragePath() {
		String externalStoragePath = getMountedStoragePath();
		String secondaryStoragePath = findSecondaryStoragePath();
		String res = "";
		// Equal paths, including both empty when nothing is mounted, mean there is no separate
		// card.
		if (externalStoragePath.equalsIgnoreCase(secondaryStoragePath)) {
			res = "";
		} else if (externalStoragePath.endsWith("ard1")) {
			res = externalStoragePath;
		} else {
			res = secondaryStoragePath;
		}
		return res;
	}

	/**
	 * 查找存储卡路径
	 */
	public static String findSecondaryStoragePath() {
		String res = "";
		if (!"mounted".equalsIgnoreCase(Environment
				.getExternalStorageState())) {
			return "";
		}
		String externalStoragePath = getMountedStoragePath();
		// When the primary path contains storage, /storage/extSdCard is returned at once if it
		// exists; otherwise it is kept as a fallback that the mount scan may replace.
		if (externalStoragePath.contains("storage")) {
			String extSdCard = "/storage/extSdCard";
			if (new File(extSdCard).exists()) {
				return extSdCard;
			} else {
				res = extSdCard;
			}
		}
		try {
			Runtime runtime = Runtime.getRuntime();
			Process process = runtime.exec("mount");
			InputStream inputstream = process.getInputStream();
			InputStreamReader inputstreamreader = new InputStreamReader(
					inputstream);
			BufferedReader bufferedreader = new BufferedReader(
					inputstreamreader);
			String line;
			while ((line = bufferedreader.readLine()) != null) {
				// Lines mentioning secure or asec are dropped before the filesystem checks.
				if (line.contains("secure")) {
					continue;
				}
				if (line.contains("asec")) {
					continue;
				}
				if (line.contains("fat")) {
					// Mount lines are space-separated with the mount point second. For
					// /dev/block/x /storage/sdcard1 vfat rw the candidate becomes
					// /storage/sdcard1, and because it differs from the primary and contains card,
					// the scan stops.
					String[] parts = line.split(" ");
					if (parts != null && parts.length > 1) {
						String mountPoint = parts[1];
						res = mountPoint;
						if (!externalStoragePath
								.equalsIgnoreCase(mountPoint)) {
							// Stops at the first fat mount other than the primary whose path
							// contains "card". Fuse mounts, except the emulated internal storage,
							// only overwrite the candidate.
							if (mountPoint.toLowerCase().contains("card")) {
								break;
							}
						}
					}
				} else if (line.contains("fuse") && !line.contains("emulated")) {
					String[] parts = line.split(" ");
					if (parts != null && parts.length > 1) {
						String mountPoint = parts[1];
						res = mountPoint;
					}
				}
			}
			bufferedreader.close();
			process.destroy();
		} catch (Exception ex) {
			// An exception during the scan keeps whatever candidate had been found up to that
			// point.
			ex.printStackTrace();
		}
		// A candidate missing on disk, such as an absent extSdCard fallback, becomes the empty
		// string.
		if (!res.equalsIgnoreCase("")) {
			File externalFile = new File(res);
			if (!externalFile.exists()) {
				res = "";
			}
		}
		return res;
	}

	/**
	 * 是否有二级存储
	 */
	public static boolean hasSecondaryStorage(String primaryStoragePath,
											  String secondaryStoragePath) {
		// The capacity check recomputes the secondary path through getSecondaryStorageStats
		// instead of using the argument, and a volume whose total is 0 bytes counts as absent.
		if (!TextUtils.isEmpty(secondaryStoragePath)
				&& !secondaryStoragePath
				.equalsIgnoreCase(primaryStoragePath)
				&& getSecondaryStorageStats().getLastModified() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取存储卡信息
	 */
	public static FileInfo getSecondaryStorageStats() {
		return buildStorageStats("",
				getSecondaryStoragePath());
	}
}
