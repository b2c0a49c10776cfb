/*
 * Builds and caches the shared Universal Image Loader and a second set of display options. The
 * first getImageLoader call configures the library singleton with default options that decode to
 * RGB_565 and cache in memory but not on disk. Later calls return the same loader.
 * getDisplayOptions gives per-call options that decode to full ARGB_8888 and skip both caches, for
 * callers that pass them explicitly.
 */
package com.torrorex.photo.cleaner.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torrorex.photo.cleaner.R;

public class ImageLoaderConfig {

    private static ImageLoader imageLoader;

    private static DisplayImageOptions displayOptions;

    public static ImageLoader getImageLoader (Context context) {
        // The context is read only on the first call; later calls ignore it because the loader is
        // already built. The check is not synchronized.
        if (imageLoader == null) {
            // RGB_565 uses two bytes per pixel and has no alpha.
            DisplayImageOptions loaderOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.placeholder)
                    .showImageOnFail(R.color.error)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .build();

            // Three loader threads take requests in FIFO order, and the cache limits come from
            // ImageSizes.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPoolSize(3)
                    .memoryCache(new WeakMemoryCache())
                    .defaultDisplayImageOptions(loaderOptions)
                    .diskCacheSize(ImageSizes.DISK_CACHE_SIZE)
                    .memoryCacheSize(ImageSizes.MEMORY_CACHE_SIZE)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .build();

            // init runs once here, because only the first call reaches this branch.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    public static DisplayImageOptions getDisplayOptions() {
        if (displayOptions == null) {
            // These options are built lazily once and reused. ARGB_8888 uses four bytes per pixel
            // and keeps alpha, and images are still subsampled by a power-of-two factor.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.placeholder)
                    .showImageOnFail(R.color.error)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .build();
        }
        return displayOptions;
    }

}
