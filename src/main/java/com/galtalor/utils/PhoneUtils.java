/*
 * Reads a device identifier and places phone calls, both through AppManager's Application context.
 */
package com.galtalor.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    /**
     * 获取手机序列号（imei），未授予读取手机状态权限时返回空字符串。
     * 系统不再提供imei时改用ANDROID_ID。
     */
    public static String getDeviceId() {
        Context context = AppManager.getApplication();
        // Without READ_PHONE_STATE the telephony service is not queried at all, and the empty
        // string is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String deviceId = null;
        try {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // The exception is logged and deviceId stays null, which sends the code to the
            // ANDROID_ID fallback.
            LogUtils.logDebug("PhoneUtils——getDeviceId——" + e.getMessage());
        }
        // Both a null and an empty id fall back to ANDROID_ID.
        if (StringUtils2.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 拨打电话（需要CALL_PHONE权限）
     */
    public static void openPage(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getApplication().startActivity(intent);
    }
}
