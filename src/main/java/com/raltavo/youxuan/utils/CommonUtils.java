/*
 * The two full-transparent helpers share the private transparent routine, which lays content
 * behind a see-through status bar; they differ only in whether dark status icons are asked for.
 * getStatusHeight reads the platform dimension so layouts can pad below that bar.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Status-bar helpers and coupon dates (stamps below 1e11 count as seconds).
public class CommonUtils {
    public static void setStatusBarFullTransparent(Window window) {
        transparent(window, 0);
    }

    public static void setStatusBarFullTransparentWrite(Window window) {
        // The light-status-bar flag exists from API 23; below that the icons keep their default
        // colour.
        transparent(window, Build.VERSION.SDK_INT >= 23 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    public static void setStatusBarLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void transparent(Window window, int flags) {
        if (Build.VERSION.SDK_INT < 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces any earlier UI flags instead of adding to them, unlike
        // setStatusBarLightMode, so call setStatusBarLightMode after this, not before.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String stampToDate(long stamp) {
        // 1600000000 is below 100000000000, so it is read as seconds and multiplied by 1000; a
        // 13-digit stamp is used as milliseconds unchanged.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(stamp < 100000000000L ? stamp * 1000 : stamp));
    }
}
