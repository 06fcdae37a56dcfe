/*
 * Builds a getOrderInfo call from the caller's map and passes the whole OrderInfoBean to the
 * listener, or the error message on failure.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class CreateOrderPresenter extends BasePresenter {

	public CreateOrderPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
		super(listener, iRetrofit);
	}


	/**
	 * Uses the inherited listener and service; the map is sent without the token that getData
	 * would add.
	 */
	public void createOrder(HashMap<String, Object> hashMap) {
		Call<OrderInfoBean> orderInfo = iRetrofit.getOrderInfo(hashMap);
		orderInfo.enqueue(new RetriftCallBack<OrderInfoBean>() {
			@Override
			public void onSucess(OrderInfoBean orderInfoBean) {
				if(listener!=null){
					listener.Sucess(orderInfoBean);
				}
			}

			@Override
			public void onError(String message) {
				if(listener!=null){
					listener.Fail(message);
				}
			}
		});
	}
}
