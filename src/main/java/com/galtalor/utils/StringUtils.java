/*
 * Provides a null-or-empty check and a helper that puts one drawable on a single side of a
 * TextView.
 */
package com.galtalor.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text counts as non-empty.
        return str == null || str.length() == 0;
    }

    /**
     * 设置TextView的图标
     *
     * @param index 0:左 1:上 2:右 3:下
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Any index other than 0, 1 or 2 lands on the bottom. Each branch also clears the
            // other three sides.
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
