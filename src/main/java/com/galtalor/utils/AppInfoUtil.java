/*
 * Exposes the version code and name compiled into BuildInfo.
 */
package com.galtalor.utils;

import com.galtalor.BuildInfo;

public class AppInfoUtil {

    public static int getVersionCode() {
        return BuildInfo.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildInfo.VERSION_NAME;
    }
}
