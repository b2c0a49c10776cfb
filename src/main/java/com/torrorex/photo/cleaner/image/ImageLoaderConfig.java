package com.torrorex.photo.cleaner.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.a.b.a.h;
import com.a.a.b.a.d;
import com.a.a.b.a.g;
import com.a.a.b.c_2;
import com.a.a.b.e_2;
import com.a.a.b.g_2;
import com.torrorex.photo.cleaner.Resources2;

public class ImageLoaderConfig {

    private static e_2 imageLoader;

    private static c_2 displayOptions;

    /**
     * Built on the first call only; later calls return the same loader and ignore their context.
     */
    public static e_2 getImageLoader (Context context) {
        if (imageLoader == null) {
            // This local shadows the field, so getDisplayOptions never returns these options.
            // RGB_565 uses two bytes per pixel and has no alpha.
            c_2 displayOptions = new c_2.a()
                    .b(Resources2.Colors.placeholder)
                    .d(Resources2.Colors.error)
                    .a(Bitmap.Config.RGB_565)
                    .b(true)
                    .d(false)
                    .e(true)
                    .a(d.IN_SAMPLE_POWER_OF_2)
                    .d();

            g_2 config = new g_2.a(context)
                    .a(3)
                    .a(new h())
                    .a(displayOptions)
                    .f(ImageSizes.DISK_CACHE_SIZE)
                    .c(ImageSizes.MEMORY_CACHE_SIZE)
                    .a(g.FIFO)
                    .c();

            imageLoader = e_2.a();
            imageLoader.a(config);
        }
        return imageLoader;
    }

    public static c_2 getDisplayOptions() {
        if (displayOptions == null) {
            // ARGB_8888 keeps alpha at four bytes per pixel, twice the memory of the loader's
            // options.
            displayOptions = new c_2.a()
                    .b(Resources2.Colors.placeholder)
                    .d(Resources2.Colors.error)
                    .a(Bitmap.Config.ARGB_8888)
                    .b(false)
                    .d(false)
                    .e(true)
                    .a(d.IN_SAMPLE_POWER_OF_2)
                    .d();
        }
        return displayOptions;
    }

}
