/*
 * Reuses one static Toast, so repeated calls replace the text and re-show it instead of stacking
 * new toasts.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * @Purpose 重写Toast消息框  实现重复点击Toast时不进行多次消息弹出
 */
public class ToastUtils {
    /**
     * Created on the first showToast call and kept afterwards. cancel hides it but leaves the
     * field set, so later calls reuse it.
     */
    private static Toast toast;

    public static void showToast(Context context, String toastText) {
        if (toast == null) {
            toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
            toast.setText(toastText);
            toast.show();
        } else {
            toast.setText(toastText);
            toast.show();
        }
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
