/*
 * Sends the caller's map to the getPost endpoint and reports back through Retrofit's plain
 * Callback instead of RetriftCallBack, so the listener gets response.body() for every HTTP
 * response the call receives.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.PostTopBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostTopPresenter extends BasePresenter {
    public PostTopPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getPostTop(HashMap<String, Object> map) {
        Call<PostTopBean> call = iRetrofit.getPost(map);
        call.enqueue(new Callback<PostTopBean>() {
            @Override
            public void onResponse(Call<PostTopBean> call, Response<PostTopBean> response) {
                if (listener != null) {
                    // Retrofit's body() is null for non-2xx responses, so the listener can receive
                    // null here.
                    listener.Sucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PostTopBean> call, Throwable t) {
                if (listener != null) {
                    listener.Fail("" + map);
                }
            }
        });
    }
}
