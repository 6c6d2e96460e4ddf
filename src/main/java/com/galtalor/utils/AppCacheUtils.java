/*
 * Resolves the app's cache directory once into a static path; cacheDir stays null until init runs.
 */
package com.galtalor.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存目录
 */
public class AppCacheUtils {

    /**
     * 以分隔符结尾，可直接拼接子目录
     */
    public static String cacheDir;

    public static void init(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        cacheDir = dir.getAbsolutePath() + File.separator;
    }
}
