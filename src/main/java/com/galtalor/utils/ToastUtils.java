/*
 * Keeps one static Toast for the process, built on first use.
 */
package com.galtalor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast，连续提示时只替换文字
 */
public class ToastUtils {

    public static Toast toast;

    public static void show(Context context, CharSequence msg) {
        if (toast == null) {
            // The application context keeps the cached toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void show(Context context, int resId) {
        // Resolves the resource text, then reuses the CharSequence overload.
        show(context, context.getResources().getText(resId));
    }
}
