/*
 * Calls isBindWeChat with the caller's map plus the token and relays the BaseBean result or error
 * message through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class BindWechatIsPresenter extends BasePresenter<BaseBean>{

    public BindWechatIsPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        // The token must be in the map before isBindWeChat builds the call.
        super.getData(map);
        Call call=iRetrofit.isBindWeChat(map);
        call.enqueue(setListener());
    }
}
