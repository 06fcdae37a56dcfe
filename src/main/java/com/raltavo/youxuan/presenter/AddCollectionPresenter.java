/*
 * Sends an add-collection request through the injected IRetrofit and passes the returned
 * CollectionBean, or the error text, to the NetWorkListener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class AddCollectionPresenter  extends BasePresenter{

	public AddCollectionPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
		super(listener, iRetrofit);
	}
	
	
	/**
	 * The map is sent as given; unlike the base getData, nothing puts a token entry into it first,
	 * so callers must add one if needed.
	 */
	public void addCollection(HashMap<String, Object> hashMap) {
		Call<CollectionBean> collectionBeanCall = iRetrofit.addCollection(hashMap);
		collectionBeanCall.enqueue(new RetriftCallBack<CollectionBean>() {
			@Override
			public void onSucess(CollectionBean bean) {
				if (listener!=null) {
					listener.Sucess(bean);
				}
			}

			@Override
			public void onError(String message) {
				listener.Fail(""+message);
			}
		});
	}
}
