/*
 * Calls getFreeCoupon with the caller's map after the base method adds the token, then relays the
 * FreeCouponBean or error message through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.freedaily.bean.FreeCouponBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreeCouponPresenter extends BasePresenter<FreeCouponBean> {

    public FreeCouponPresenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getFreeCoupon(map).enqueue(setListener());
    }
}
