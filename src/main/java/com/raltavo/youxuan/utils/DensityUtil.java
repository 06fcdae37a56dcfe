/*
 * Every method reads density or pixel sizes from the resources' display metrics on each call;
 * nothing is cached.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;

// Screen sizes from DisplayMetrics; getWindowWisth scales an image to the screen width.
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int[] getWindowWisth(int width, int height, Context context) {
        int w = getWindowWidth(context);
        // Keeps the aspect ratio: a 750 by 1000 image on a 1080-wide screen gives 1080 * 1000 /
        // 750 = 1440; the long product avoids int overflow, and a width of 0 or less gives height
        // 0.
        return new int[]{w, width <= 0 ? 0 : (int) ((long) w * height / width)};
    }
}
