/*
 * Asks NotificationManagerCompat, built from the given context, whether the app may post
 * notifications.
 */
package com.galtalor.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationUtils {

    /**
     * 是否开启了通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
