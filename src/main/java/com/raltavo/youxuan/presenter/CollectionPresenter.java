/*
 * Loads the collection list through an injected IRetrofit with the caller's map, and gives the
 * listener either the response's entity or the error message. It does not extend BasePresenter, so
 * no token is added for the caller.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class CollectionPresenter {

	private  IRetrofit iRetrofit;
	private  NetWorkListener listener;

	public CollectionPresenter(NetWorkListener listener,IRetrofit iRetrofit) {
		this.iRetrofit=iRetrofit;
		this.listener=listener;
	}

	public void getCollection(HashMap<String, Object> hashMap) {
		Call<CollectionListBean> collectionList = iRetrofit.getCollectionList(hashMap);
		collectionList.enqueue(new RetriftCallBack<CollectionListBean>() {
			@Override
			public void onSucess(CollectionListBean collectionListBean) {
				if(listener!=null){
					// Only the entity inside the response is passed on, so listeners receive that
					// object rather than the CollectionListBean wrapper; the bean itself must be
					// non-null.
					listener.Sucess(collectionListBean.getEntity());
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
