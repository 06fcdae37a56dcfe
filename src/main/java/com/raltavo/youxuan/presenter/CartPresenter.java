/*
 * Fetches the cart through an injected IRetrofit using the caller's map, and relays the CartBean
 * or the error message to the listener. It keeps its own fields instead of extending
 * BasePresenter, so no token is added automatically.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.CartBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class CartPresenter {

	private  IRetrofit iRetrofit;
	private  NetWorkListener listener;

	public CartPresenter(NetWorkListener listener,IRetrofit iRetrofit) {
		this.iRetrofit=iRetrofit;
		this.listener=listener;
	}

	public void getCart( HashMap<String, Object> hashMap) {
		Call<CartBean> cartBean = iRetrofit.getCartBean(hashMap);
		cartBean.enqueue(new RetriftCallBack<CartBean>() {
			@Override
			public void onSucess(CartBean cartBean) {
				// With no listener set, the response is dropped.
				if (listener!=null){
					listener.Sucess(cartBean);
				}

			}

			@Override
			public void onError(String message) {
				if (listener!=null){
					listener.Fail(message);
				}

			}
		});
	}
}
