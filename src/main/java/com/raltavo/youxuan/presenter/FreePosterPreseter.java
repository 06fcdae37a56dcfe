/*
 * Calls getNormalPoster with the caller's map after the base method adds the token, then relays
 * the FreeInvateBean result or error through the base callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.freedaily.bean.FreeInvateBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

public class FreePosterPreseter extends BasePresenter<FreeInvateBean> {
    public FreePosterPreseter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map<String, Object> map) {
        super.getData(map);
        iRetrofit.getNormalPoster(map).enqueue(setListener());
    }
}
