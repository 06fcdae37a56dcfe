/*
 * Fetches the getLike data, which takes no parameters, and relays the LikeBean result or error
 * through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.LikeBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class CartLikePresenter extends BasePresenter<LikeBean> {

    public CartLikePresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        // The map must still be non-null, since the base method writes the token into it.
        super.getData(map);
        iRetrofit.getLike().enqueue(setListener());
    }
}
