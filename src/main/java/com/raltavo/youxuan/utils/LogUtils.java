/*
 * Writes strings to the Android info log, splitting long ones into pieces of at most 3999
 * characters, each logged as its own entry.
 */
package com.raltavo.youxuan.utils;

import android.util.Log;

/**
 * 打印
 */
public class LogUtils {
    private static boolean debug = true;
    private static int showLength = 3999;

    public static void info(String tag, String logContent) {
        android.util.Log.i(tag, logContent);
    }

    //内容过长时分段打印
    public static void log(String tag, String content) {
        // content must not be null. For 9000 characters, the pieces are 0 to 3999, then 3999 to
        // 7998, then 7998 to 9000, after which surplus reaches zero and the loop ends.
        if (content.length() > showLength) {
            String placeholder = content.substring(0, showLength);
            Log.i(tag, placeholder);
            int surplus = content.length() - placeholder.length();
            while (surplus > 0) {
                int start = content.length() - surplus;
                int end = Math.min(start + showLength, content.length());
                Log.i(tag, content.substring(start, end));
                surplus = content.length() - end;
            }
        } else {
            Log.i(tag, content);
        }
    }
}
