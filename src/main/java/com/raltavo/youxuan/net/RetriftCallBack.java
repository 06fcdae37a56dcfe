/*
 * Turns Retrofit callbacks into two methods: subclasses receive either onSucess with the parsed
 * body or onError with a Chinese message for the user. Success depends on the body's own flag and
 * code, not only on HTTP status. One code also clears the stored login and posts an exit event.
 */
package com.raltavo.youxuan.net;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.dao.DaoSession;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit实现接口监听器
 */

public abstract class RetriftCallBack<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The cast below requires T to be a BaseBean subtype and a 2xx body to be non-null.
        if (response.isSuccessful()) {
            BaseBean body1 = (BaseBean) response.body();
            // Code "0100" forces the flag on, so such a body reaches onSucess even if the server
            // sent it as not successful.
            if (TextUtils.equals(body1.code, "0100")){

                body1.setSuccess(true);
            }
            if (body1.isSuccess()) {
                onSucess(response.body());
            } else {
                onError("" + body1.getMessage());
                String code = body1.getCode();



                // onError has already run here; for code "0099" onSucess then runs too, so the
                // subclass gets both callbacks for one response. Code "0010" posts "exit" and
                // deletes every stored login row.
                if (!TextUtils.isEmpty(code)) {
                    if (TextUtils.equals(code, "0010")) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage("exit");
                        EventBus.getDefault().post(messageEvent);
                        DaoSession daoSession = YouxuanApp.getDaoSession();
                        daoSession.getLoginDaoDao().deleteAll();

                    } else if (TextUtils.equals(code, "0099")) {
                        onSucess(response.body());
                    }
                }
            }
        } else {
            onError("服务器开小差了");
        }



    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onError("连接超时");
        } else if (t instanceof JsonSyntaxException) {
            onError("解析错误");
        } else if (t instanceof ConnectException) {
            onError("连接异常");
        } else if (t instanceof UnknownError) {
            onError("未知错误");
        } else if (t instanceof UnknownHostException) {
            // A missing host is blamed on the server when the device has a network, and reported
            // as no network otherwise; any unlisted throwable ends as 未知错误.
            if (NetWorkIsAvaible.getIsAvailable(YouxuanApp.getContext())) {
                onError("服务器开小差了");
            } else {
                onError("网络连接不可用");
            }
        } else
            onError("未知错误");
    }

    public abstract void onSucess(T body);

    public abstract void onError(String error);
}
