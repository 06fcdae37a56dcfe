/*
 * Shows a centered confirmation popup for ending the login and, when confirmed, asks the server to
 * cancel it. show inflates the popup, dims the activity window to alpha 0.3 and restores it to 1
 * on dismiss. The tv_app_cancel view calls cancelLogin with the token, and tv_app_down only
 * dismisses the popup. On a successful reply, cancelLogin dismisses the popup, posts an "exit"
 * MessageEvent, toasts the server message and finishes the activity. The activity and the popup
 * are static fields shared between show and that async callback, so only the latest popup is
 * tracked, and the success path relies on show having run first.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BackAppPopwindow {
    /**
     * Set by show and read in the dismiss listener and in the cancelLogin callback. A later show
     * replaces it.
     */
    private static Activity activity;
    private static PopupWindow popupWindow;

    public static void show(final Context context, View view, final String token) {
        View item = LayoutInflater.from(context).inflate(R.layout.app_back_item, null);
        TextView tv_down = (TextView) item.findViewById(R.id.tv_app_down);
        TextView tc_cancel = (TextView) item.findViewById(R.id.tv_app_cancel);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        tc_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLogin(token, context);
            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The final true makes the popup focusable. With outside touches enabled, a tap outside
        // dismisses it and so triggers the alpha reset below.
        popupWindow = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, activity);
            }
        });
    }

    /**
     * 设置窗口的透明度
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        // Window alpha dims the whole activity window: 0.3 while the popup is open and 1 to
        // restore it. The change takes effect only through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Builds a new Retrofit client and sends the token to cancelLogin asynchronously. On Android,
     * Retrofit delivers these callbacks on the main thread, so the UI calls inside them run there.
     */
    public static void cancelLogin(String token, final Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        IRetrofit mApi = retrofit.create(IRetrofit.class);
        Call<CollectionBean> collectionBeanCall = mApi.cancelLogin(token);
        collectionBeanCall.enqueue(new Callback<CollectionBean>() {
            @Override
            public void onResponse(Call<CollectionBean> call, Response<CollectionBean> response) {
                // Only a non-null body with isSuccess true counts. An error status or an
                // unsuccessful body leaves the popup open and shows no message.
                if (response.body() != null && response.body().isSuccess()) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f, activity);
                    }
                    MessageEvent event = new MessageEvent();
                    event.setMessage("exit");
                    EventBus.getDefault().post(event);
                    ToastUtils.showToast(context, response.body().getMessage());
                    // Finishes the activity captured by show, not the context passed to this
                    // method.
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CollectionBean> call, Throwable t) {
                // On a network failure, the popup is dismissed, which also restores alpha through
                // its dismiss listener.
                popupWindow.dismiss();
            }
        });
    }
}
