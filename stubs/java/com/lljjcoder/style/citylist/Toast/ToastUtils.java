// Stand-in for citypicker's com.lljjcoder.style.citylist.Toast.ToastUtils (short toasts).
package com.lljjcoder.style.citylist.Toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMomentToast(Activity activity, Context context, String msg) {
        activity.runOnUiThread(() -> showShortToast(context, msg));
    }
}
