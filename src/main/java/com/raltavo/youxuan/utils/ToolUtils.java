/*
 * Stateless static helpers, each standing alone; those touching the clipboard, package manager or
 * resources need a live Context, and exitApp keeps its state in the caller, which must store the
 * returned time and pass it back on the next call.
 */
package com.raltavo.youxuan.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Price formats, clipboard, installed-app checks, html icons, view snapshots and dates.
public class ToolUtils {
    public static String twoWei(float value) {
        // Locale.US fixes the dot as decimal sign whatever the device language: 9.9f gives 9.90.
        return String.format(Locale.US, "%.2f", value);
    }

    public static String oneoWei(float value) {
        // Same as twoWei with one decimal: 5f gives 5.0.
        return String.format(Locale.US, "%.1f", value);
    }

    public static CharSequence getSpanner(String text, final Context context, String imgHtml) {
        // imgHtml goes in as markup while text is escaped, so tags inside text show as literal
        // characters; a null text becomes empty.
        return Html.fromHtml(imgHtml + " " + TextUtils.htmlEncode(text == null ? "" : text), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img source is read as a resource name, tried first among mipmaps and then
                // drawables of the app package; an unknown name yields no drawable.
                int id = context.getResources().getIdentifier(source, "mipmap", context.getPackageName());
                if (id == 0) {
                    id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                }
                if (id == 0) {
                    return null;
                }
                Drawable drawable = context.getResources().getDrawable(id);
                // Bounds must be set or the image has no size to draw in; the intrinsic size keeps
                // the resource's own dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null);
    }

    public static Bitmap getsnapShotScroll(View view, Context context, int width, int height) {
        // width and height arrive in dp and are converted to pixels here.
        int w = DensityUtil.dp2px(context, width);
        int h = DensityUtil.dp2px(context, height);
        // Measure, then layout, then draw: a view not measured and laid out at the exact size has
        // no size to draw into, even if it is never attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is the
            // not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean openTaobaoShopping(String url, Context context) {
        if (TextUtils.isEmpty(url) || !isInstalled(context, "com.taobao.taobao")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("^https?://", "taobao://")));
        intent.setPackage("com.taobao.taobao");
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false instead of throwing when nothing handles the converted link.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static int getPackageCode(Context context) {
        try {
            // 0 when the package info cannot be read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, "复制成功");
    }

    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // An empty clipboard, no items, or a first item with no text all give an empty string,
        // never null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void cleanClipBoard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clip with an empty one instead of removing it, so getCopy then returns an
        // empty string.
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    public static long exitApp(long interval, Activity activity, long lastTime) {
        long now = System.currentTimeMillis();
        // A press more than interval ms after lastTime only toasts and returns now; a press within
        // interval finishes: interval 2000, a press at 5000 returns 5000, a press at 6500 finishes
        // the activity.
        if (now - lastTime > interval) {
            ToastUtils.showToast(activity, "再按一次退出程序");
            return now;
        }
        activity.finish();
        return lastTime;
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits, first 1, second 3 to 9: 13800000000 passes, 12800000000 and 1380000000
        // fail; null fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static String formatDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String parseDate(String pattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Text that is not all digits is returned unchanged, so already formatted dates pass
        // through.
        if (!date.matches("\\d+")) {
            return date;
        }
        long stamp = Long.parseLong(date);
        // Same seconds-or-milliseconds rule as CommonUtils.stampToDate: values below 100000000000
        // are multiplied by 1000.
        return formatDate(pattern, stamp < 100000000000L ? stamp * 1000 : stamp);
    }
}
