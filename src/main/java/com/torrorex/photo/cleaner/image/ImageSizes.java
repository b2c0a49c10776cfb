/*
 * Cache limits: a fixed 40 MB disk cache, and a memory cache of a quarter of the heap, for example
 * 64 MB of 256 MB.
 */
package com.torrorex.photo.cleaner.image;

public class ImageSizes {

    public static final int KB = 1024;

    public static final int MB = 1024 * 1024;

    public static final int DISK_CACHE_SIZE = 40 * MB;

    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();

    public static final int MEMORY_CACHE_SIZE = maxMemory / 4;

}
