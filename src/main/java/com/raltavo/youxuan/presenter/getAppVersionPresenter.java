/*
 * Sends the current app version to the getAppUpdate request and passes the returned entity to a
 * NetWorkListener. The constructor only stores the context, user id and listener. Each
 * getAppVersion call builds its own Retrofit with a Gson converter, fills the request map from the
 * version, the platform, a stored device id and the user id, and enqueues the call.
 */
package com.raltavo.youxuan.presenter;

import android.content.Context;

import com.raltavo.youxuan.bean.UpdateAppBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.SharePreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class getAppVersionPresenter {
    private NetWorkListener listener;
    private Context context;
    private String userId;
    IRetrofit mApi;

    public getAppVersionPresenter(Context context, String userId, NetWorkListener listener) {
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    /**
     * A new Retrofit and IRetrofit are built on every call, replacing mApi each time.
     */
    public void getAppVersion(String version) {
        //创建一个Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.example/")
                .build();
        //获得接口的实现类
        mApi = retrofit.create(IRetrofit.class);

        Map<String, String> map = new HashMap<>();
        map.put("currentVersion", version);
        map.put("kType", "android");
        // The device id is read from the preferences file named "jpush"; prefixing "" turns a null
        // id into the text "null".
        SharePreferenceUtils jpush = SharePreferenceUtils.init(context, "jpush");
        map.put("registrationID", "" + jpush.getDeviceId());
        // A missing user id is sent as "0", so the userId key is always present.
        if (userId != null) {
            map.put("userId", userId);
        } else {
            map.put("userId", "0");
        }
        Call<UpdateAppBean> appUpdate = mApi.getAppUpdate(map);
        appUpdate.enqueue(new Callback<UpdateAppBean>() {
            @Override
            public void onResponse(Call<UpdateAppBean> call, Response<UpdateAppBean> response) {
                // Sucess fires only when the HTTP status is successful, the body exists, its
                // isSuccess() is true and it carries an entity; any other response reaches neither
                // Sucess nor Fail.
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                if (response.body().getEntity() != null) {
                                    listener.Sucess(response.body().getEntity());
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<UpdateAppBean> call, Throwable t) {
                // Network and conversion failures arrive here; the "" prefix makes a null message
                // reach Fail as the text "null".
                listener.Fail(""+t.getMessage());
            }
        });

    }
}
