/*
 * Builds a Fresco pipeline configuration that pairs a disk cache in the app's cache directory with
 * decoding options; getConfig creates a new config on each call and keeps no state.
 */
package com.galtalor.configure;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco image pipeline setup: images are downsampled to their view size, decoded as RGB_565 and
 * cached on disk in the app's cache directory.
 */
public class ImagePipelineConfigProvider {

    private static final String IMAGE_CACHE_DIR = "fresco_cache";
    /**
     * Limits step down as storage fills: 60 MiB normally, 20 MiB on low disk space, 5 MiB on very
     * low; the L suffix keeps the products in long arithmetic.
     */
    private static final long MAX_DISK_CACHE_SIZE = 60L * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE_LOW = 20L * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE_VERY_LOW = 5L * 1024 * 1024;

    public static ImagePipelineConfig getConfig(Context context) {
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_SIZE_LOW)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_SIZE_VERY_LOW)
                .build();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent images lose
        // transparency; downsampling decodes large images nearer their view size.
        return ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
    }
}
