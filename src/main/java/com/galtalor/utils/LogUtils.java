/*
 * Sends messages to Log.d under AppConstants.DEBUG_TAG; the IS_DEBUG_BUILD flag decides whether
 * anything is written.
 */
package com.galtalor.utils;

import android.util.Log;

import com.galtalor.utils.constant.AppConstants;

/**
 * 日志工具类，只在调试构建时输出
 */
public class LogUtils {

    public static void logDebug(String msg) {
        if (AppConstants.IS_DEBUG_BUILD) {
            Log.d(AppConstants.DEBUG_TAG, msg);
        }
    }
}
