/*
 * Chooses the folder where downloaded APK files are cached. External storage is used when it is
 * mounted, and the data directory otherwise.
 */
package com.galtalor.lib.versionchecklib.utils;

import android.os.Environment;

import java.io.File;

public class FileHelper {

    /**
     * 判断机器是否存在 SD卡
     */
    public static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getDownloadApkCachePath() {
        String apkPath;
        if (checkSDCard()) {
            apkPath = Environment.getExternalStorageDirectory()
                    + "/GaltaLorVersionPath/";
        } else {
            apkPath = Environment.getDataDirectory().getPath() + "/GaltaLorVersionPath/";
        }
        // Creates the folder and any missing parents on first use. The returned string ends with a
        // slash, so callers can append a file name to it.
        File file = new File(apkPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return apkPath;
    }
}
