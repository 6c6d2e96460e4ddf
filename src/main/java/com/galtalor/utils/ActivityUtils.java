/*
 * Forwards to AppManager, which matches tracked activities by exact runtime class.
 */
package com.galtalor.utils;

public class ActivityUtils {

    /**
     * 结束指定类的所有Activity
     */
    public static void finishActivity(Class<?> cls) {
        AppManager.finishActivity(cls);
    }
}
