/*
 * Requests the banner list with the caller's map plus the token and reports the result through the
 * base listener callback.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class BannerPresenter extends BasePresenter {
	public BannerPresenter(NetWorkListener listener) {
		super(listener);
	}

	@Override
	public void getData(Map map) {
		// The token has to be in the map before the call is built, so that the request carries it.
		super.getData(map);
		Call call = iRetrofit.getBangList(map);
		call.enqueue(setListener());
	}
}
