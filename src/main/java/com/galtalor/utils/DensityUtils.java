/*
 * Converts dp to rounded pixels: 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package com.galtalor.utils;

public class DensityUtils {

    public static int dpToPx(float dp) {
        float density = AppManager.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
