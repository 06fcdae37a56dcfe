/*
 * Typed to MessageDetailBean through BasePresenter's type parameter, getData runs the base step
 * first and then requests getOfficialAnnounceDetail with the same map. The reply or error text
 * goes to the inherited listener asynchronously.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.MessageDetailBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.Map;

import retrofit2.Call;

public class MemberMessageDetailPresenter extends BasePresenter<MessageDetailBean> {
    public MemberMessageDetailPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // The base getData runs before the request is enqueued, so anything it does with the map
        // happens first.
        super.getData(map);
        Call<MessageDetailBean> officialAnnounceDetail = iRetrofit.getOfficialAnnounceDetail(map);
        officialAnnounceDetail.enqueue(new RetriftCallBack<MessageDetailBean>() {
            @Override
            public void onSucess(MessageDetailBean messageBean) {
                if (listener != null) {
                    listener.Sucess(messageBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // With the "" prefix, a null message reaches Fail as "null" rather than as a
                    // null reference.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
