/*
 * Launches an installed app by package name through the launch intent the package manager returns,
 * or shows a toast when there is none, as when the package is absent.
 */
package com.raltavo.youxuan.utils;

import android.app.Activity;
import android.content.Intent;

public class AppUtils {
    public static void startApp(String packageName, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtils.showToast(activity, "未找到该应用");
            return;
        }
        activity.startActivity(intent);
    }
}
