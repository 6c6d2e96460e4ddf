/*
 * Reads the display metrics of the application's resources, which AppManager supplies, and returns
 * width, height, density or density dpi. Sizes are in pixels.
 */
package com.galtalor.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * 获取屏幕的宽度px
     *
     * @return 屏幕宽px
     */
    public static int getScreenWidth() {
        Resources resources = AppManager.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度px
     *
     * @return 屏幕高px
     */
    public static int getScreenHeight() {
        Resources resources = AppManager.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 屏幕密度
     *
     * @return 屏幕密度
     */
    public static float getDensity() {
        Resources resources = AppManager.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

    /**
     * Returns the dots-per-inch bucket, whereas getDensity returns the scale factor relative to
     * 160 dpi.
     */
    public static int getDensityDpi() {
        Resources resources = AppManager.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.densityDpi;
    }

}
