/*
 * Opens a red packet, choosing the no-token endpoint when the map holds no usable token and the
 * token endpoint otherwise, then stamps the current type onto the RedPacketBean before passing it
 * to the listener.
 */
package com.raltavo.youxuan.presenter;

import android.text.TextUtils;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.RedPacketBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.Map;

import retrofit2.Call;

public class OpenRedPacketPresenter extends BasePresenter<BaseBean> {
    /**
     * Stays 0 when setType is never called.
     */
    private int type = 0;

    public OpenRedPacketPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        // a missing token counts as empty rather than the text "null"
        String token = map.get("token") == null ? "" : map.get("token") + "";
        Call<RedPacketBean> call;
        if (TextUtils.isEmpty(token)) {
            // The map is not sent on this path, so its other keys are ignored.
            call = iRetrofit.redPacketNoToken();
        } else {
            call = iRetrofit.redPacket(map);
        }
        call.enqueue(new RetriftCallBack<RedPacketBean>() {
            @Override
            public void onSucess(RedPacketBean redPacketBean) {
                if (listener != null) {
                    // type is read when the response arrives, not when the request is made, so a
                    // setType call after enqueueing still applies to this result.
                    redPacketBean.setType(type);
                    listener.Sucess(redPacketBean);
                }
            }

            @Override
            public void onError(String message) {
                listener.Fail("" + message);
            }
        });
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
