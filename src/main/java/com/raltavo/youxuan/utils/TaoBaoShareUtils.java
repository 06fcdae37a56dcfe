/*
 * Shares an image through a ShareSDK platform and, after a completed share, reports a points
 * keyword to the server. share builds image-only ShareParams from the content bean, attaches a
 * listener and starts the share. Complete, error and cancel each post a MessageEvent with message
 * "share" on the default EventBus, so subscribers see the flow end whatever the result. Only
 * onComplete also calls recoder, which sends the stored token and the keyword to addSign when a
 * token exists.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareContentBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TaoBaoShareUtils {
    public static void share(final Context activity, TaoBaoShareContentBean contentBean) {
        Log.i("wewwewe", "qwwewewqe");
        // The platform is looked up by the name carried in contentBean. The listener is attached
        // before platform.share so that callbacks from this share reach it.
        Platform platform = ShareSDK.getPlatform(contentBean.getPlatFormName());
        Platform.ShareParams oks = new Platform.ShareParams();
        oks.setImageData(contentBean.getBitmap());
        // SHARE_IMAGE makes the platform treat the bitmap set above as the shared content rather
        // than text or a link.
        oks.setShareType(Platform.SHARE_IMAGE);
        oks.setText("qwwq");
        oks.setTitle("54566");
        oks.setSiteUrl("http://www.baidu.com");
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is recorded. The error and cancel branches post the same
                // event without recording.
                recoder("share");
                MessageEvent event = new MessageEvent();
                event.setMessage("share");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MessageEvent event = new MessageEvent();
                event.setMessage("share");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MessageEvent event = new MessageEvent();
                event.setMessage("share");
                EventBus.getDefault().post(event);
            }
        });
        platform.share(oks);
    }

    /**
     * Sends an asynchronous addSign request with the token and the tag under "integralKeyword". It
     * does nothing when UserUtils.token() is empty, which includes the case with no stored user,
     * where token() returns "". A new Retrofit client is built on each call. Both callbacks ignore
     * the outcome, so the caller gets no result.
     */
    public static void recoder(String tag) {
        if (!TextUtils.isEmpty(UserUtils.token())) {
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.shop.example/")
                    .build();
            IRetrofit mApi = retrofit.create(IRetrofit.class);
            Map<String, Object> map = new HashMap<>();
            // token() is read a second time here, and each call reloads the login table through
            // UserUtils.getInstance.
            map.put("token", UserUtils.token());
            map.put("integralKeyword", tag);
            Call<SignBean> signCall = mApi.addSign(map);
            signCall.enqueue(new Callback<SignBean>() {
                @Override
                public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                }

                @Override
                public void onFailure(Call<SignBean> call, Throwable t) {

                }
            });
        }
    }
}
