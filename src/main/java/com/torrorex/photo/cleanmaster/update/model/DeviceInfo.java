/*
 * Gathers one snapshot of device, app and storage facts into a single DeviceInfo kept in a static
 * field. The first getInstance call builds it and runs init. init reads identifiers, version name,
 * hardware and network values through helper classes and Build fields, then measures storage with
 * the nested StorageUtils and stores the sizes as formatted strings. Later calls return the same
 * object, so its values reflect that first call unless setters or setInstance replace them.
 */
package com.torrorex.photo.cleanmaster.update.model;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.torrorex.photo.cleanmaster.AppContext;
import com.torrorex.photo.cleanmaster.update.util.ClientInfo;
import com.torrorex.photo.cleanmaster.update.util.HardwareInfo;
import com.torrorex.photo.cleanmaster.update.util.MountPoints;
import com.torrorex.photo.cleanmaster.update.util.StorageInfo;
import com.torrorex.photo.cleanmaster.update.util.SystemInfo;
import com.torrorex.photo.cleanmaster.update.util.UpdateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Random;

public class DeviceInfo {

	/**
	 * Resolved when the class loads, so the no-argument getInstance relies on
	 * AppContext.getInstance already returning the application by then.
	 */
	private static Application app = AppContext.getInstance();

    public static DeviceInfo instance;

    public static DeviceInfo getInstance() {
		return getInstance(app);
	}

    /**
     * Lazily creates and fills the shared instance. The Context matters only on the first call;
     * after that the cached object is returned and c is ignored.
     */
    public static DeviceInfo getInstance(Context c) {
        if (instance == null) {
            instance = new DeviceInfo();
            instance.init(c);
        }
        return instance;
    }

	/**
	 * Builds length characters, each picked uniformly from str with repeats allowed; for example,
	 * str "ab" with length 3 could give "bba". A length of zero or less gives an empty string, and
	 * an empty str with a positive length makes nextInt throw IllegalArgumentException.
	 */
	public static String randomString(String str,int length){
		Random random = new Random();
		StringBuffer sf = new StringBuffer();
		for(int i = 0;i<length;i++){
			int index = random.nextInt(str.length());
			sf.append(str.charAt(index));
		}
		return sf.toString();
	}

	private String deviceId;
	private String packageName;
	private String channel;
	private String brand;
	private String model;
	private String buildDate ="";
	
	/**
	 * init does not assign localeTag, timezone or bootTime, so they stay null until their setters
	 * are called.
	 */
	private String localeTag;
	private String timezone;
	private String macAddress;
	private String cpuCount;
	private String bootTime;
	private String memorySize;
	private String dataTotalSize;
	
	private String sdCardSize;
	private String product;

	/**
	 * Stays empty when the package manager is missing or the package lookup fails in init.
	 */
	private String versionName = "";
	private String networkType;
	private String cpuAbi;
	private String carrier;
	private String hardwareId;

    /**
     * Fills the snapshot in one pass. packageName must be read before the package lookup that uses
     * it, and storage sizes are turned into readable strings by Formatter using c.
     */
    private void init(Context c) {

        PackageManager pm = c.getPackageManager();

        hardwareId = HardwareInfo.getHardwareId();
        deviceId = UpdateUtils.getDeviceId(c);
        packageName = c.getPackageName();
        channel = UpdateUtils.getChannel(c);

        if (pm != null) {
            try {
                PackageInfo packInfo = pm.getPackageInfo(packageName, 4197);
                if (packInfo != null) {
                    versionName = packInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is only logged, and versionName keeps its empty default.
                e.printStackTrace();
            }
        }

        cpuAbi = UpdateUtils.getCpuAbi();
        carrier = UpdateUtils.getCarrier(c);
        networkType = UpdateUtils.getNetworkType(c);

        brand = Build.BRAND;// 手机品牌
        model = ClientInfo.getModel();
        // Build.TIME is milliseconds since the epoch; it is rendered as eight digits, year then
        // month then day, in the default time zone.
        buildDate = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(Build.TIME));// 手机编译日期
        macAddress = UpdateUtils.getMacAddress();
        cpuCount = String.valueOf(Runtime.getRuntime().availableProcessors());
        SystemInfo systemInfo = SystemInfo.getInstance(c);
        memorySize = String.valueOf(systemInfo.getMemorySize());
        long dataTotalSize = StorageInfo.getInternalTotalSize();

        String internalRoot = StorageInfo.getInternalRoot();
        if (!internalRoot.equalsIgnoreCase("")) {
            String externalRoot = StorageInfo.getExternalRoot();
            if (!externalRoot.equalsIgnoreCase("")) {
                if (!internalRoot.equalsIgnoreCase(externalRoot)) {
                    dataTotalSize += StorageInfo.getExternalTotalSize();
                }
            }
        }

        // The mount point whose size differs more from the data partition is taken as the SD card
        long dataPartitionBytes = StorageUtils.getTotalBytes(Environment.getDataDirectory().getAbsolutePath());
        // Stays 0 when mount points cannot be listed or measured, and is then formatted as a zero
        // size below.
        long sdCardBytes = 0;
        try {
            // Needs at least two entries. Fewer throws ArrayIndexOutOfBoundsException, which the
            // catch turns into a zero SD card size.
            String[] mountPoints = new MountPoints(c).getMountPoints();
            sdCardBytes = StorageUtils.getTotalBytes(mountPoints[0]);
            long secondPointBytes = StorageUtils.getTotalBytes(mountPoints[1]);

            // Example: data 64 GB, first point 64 GB and second 128 GB give differences 0 and 64,
            // so the second point is chosen. With first 128 GB and second 64 GB the differences
            // are 64 and 0, and the first is kept. Equal differences choose the second point.
            if (Math.abs(dataPartitionBytes - sdCardBytes) <= Math.abs(dataPartitionBytes - secondPointBytes)) {
                sdCardBytes = secondPointBytes;
            }
        } catch (Exception e) {
            sdCardBytes = 0;
        }
        sdCardSize = Formatter.formatFileSize(c, sdCardBytes);
        // The reported total is the data partition rounded by roundUpCapacity; for example,
        // 25,000,000,000 bytes becomes 34,359,738,368 before formatting.
        this.dataTotalSize = Formatter.formatFileSize(c, StorageUtils.roundUpCapacity(dataPartitionBytes));
        product = Build.PRODUCT;// 产品名
    }

    public static class StorageUtils {
        /**
         * Returns true if Shared/External Storage is mounted.
         */
        public static boolean isExternalMounted() {
            String state = Environment.getExternalStorageState();
            return state.equals(Environment.MEDIA_MOUNTED);
        }

        /**
         * Returned by the external-storage methods when storage is not mounted, so callers must
         * check for -1 before treating the value as bytes.
         */
        private static final int UNAVAILABLE = -1;

        /**
         * Get Data Storage Available Bytes
         *
         * @return size in Bytes
         */
        public static long getDataAvailableBytes() {
            // Counts only the blocks available to apps, which can be fewer than the partition's
            // free blocks.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            return availableBlocks * blockSize;
        }

        /**
         * Rounds a capacity of at least 256 MB up to 256 MB times a power of two.
         *
         * @return size in Bytes
         */
        public static long roundUpCapacity(long dataTotalSize) {
            // 256 MB, or 268,435,456 bytes; the product fits in an int before it is widened to
            // long.
            long r = 1024 * 1024 * 256;
            if (dataTotalSize >= r) {
                // Doubles r until it reaches the input. For example, 300,000,000 gives
                // 536,870,912, and an exact step such as 536,870,912 comes back unchanged.
                while (true) {
                    if (r < dataTotalSize) {
                        r *= 2;
                    } else {
                        return r;
                    }
                }
            } else {
                // Inputs below 256 MB, including zero and negatives, are returned as they are.
                return dataTotalSize;
            }
        }

        /**
         * Any failure, such as a path that StatFs rejects, yields 0 instead of an exception.
         */
        public static long getTotalBytes(String path) {
            long r = 0;
            try {
                final StatFs stat = new StatFs(path);
                final long blockSize = stat.getBlockSize();
                final long totalBlocks = stat.getBlockCount();
                r = totalBlocks * blockSize;
            } catch (Exception e) {
            }
            return r;
        }

        /**
         * Get Shared/External Storage Available Bytes
         *
         * @return size in Bytes
         */
        public static long getExternalAvailableBytes() {

            // Only the plain mounted state is measured; read-only and every other state return
            // UNAVAILABLE.
            if (isExternalMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();

                return availableBlocks * blockSize;
            }

            return UNAVAILABLE;
        }

        public static long getExternalTotalBytes() {
            if (isExternalMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();

                return totalBlocks * blockSize;
            }

            return UNAVAILABLE;
        }
    }


	/**
	 * Returns the shared instance without creating it, so it is null before the first getInstance
	 * call unless setInstance stored one.
	 */
	public static DeviceInfo getCachedInstance(){
		return instance;
	}

	/**
	 * Replaces the shared instance. Passing null makes the next getInstance build and fill a fresh
	 * one.
	 */
	public static void setInstance(DeviceInfo instance) {
		DeviceInfo.instance = instance;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	public String getLocaleTag() {
		return localeTag;
	}

	public void setLocaleTag(String localeTag) {
		this.localeTag = localeTag;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getCpuCount() {
		return cpuCount;
	}

	public void setCpuCount(String cpuCount) {
		this.cpuCount = cpuCount;
	}

	public String getBootTime() {
		return bootTime;
	}

	public void setBootTime(String bootTime) {
		this.bootTime = bootTime;
	}

	public String getMemorySize() {
		return memorySize;
	}

	public void setMemorySize(String memorySize) {
		this.memorySize = memorySize;
	}

	public String getDataTotalSize() {
		return dataTotalSize;
	}

	public void setDataTotalSize(String dataTotalSize) {
		this.dataTotalSize = dataTotalSize;
	}

	public String getSdCardSize() {
		return sdCardSize;
	}

	public void setSdCardSize(String sdCardSize) {
		this.sdCardSize = sdCardSize;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public String getCpuAbi() {
		return cpuAbi;
	}

	public void setCpuAbi(String cpuAbi) {
		this.cpuAbi = cpuAbi;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

    public void setBrand(String brand) {
        this.brand = brand;
    }

	public String getBrandName() {return brand;}
}
