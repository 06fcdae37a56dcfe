/*
 * Returns the status bar height in pixels through CommonUtils, 0 when the platform has no such
 * dimension.
 */
package com.raltavo.youxuan.utils;

import android.app.Activity;

public class MeasureUtils {
    public static int getStateBar2(Activity activity) {
        return CommonUtils.getStatusHeight(activity);
    }
}
