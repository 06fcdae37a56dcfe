/*
 * Loads browsing history through an injected IRetrofit and hands the listener the goods list
 * nested in the response, or the error message on failure. It stands alone rather than extending
 * BasePresenter and adds no token.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class HistoryPresenter {

	private  IRetrofit iRetrofit;
	private  NetWorkListener listener;

	public HistoryPresenter(NetWorkListener listener,IRetrofit iRetrofit) {
		this.iRetrofit=iRetrofit;
		this.listener=listener;
	}

	public void getHistory(HashMap<String, Object> hashMap) {
		Call<GoodsDataListBean> history = iRetrofit.getHistory(hashMap);
		history.enqueue(new RetriftCallBack<GoodsDataListBean>() {
			@Override
			public void onSucess(GoodsDataListBean historyBean) {
				// Walks entity, then goods_search_response, then goods_list, and passes the list
				// only when every level is present. Otherwise an empty string is sent as the
				// success value, so listeners must accept both a list and a String.
				if (listener!=null&&historyBean.getEntity()!=null&&historyBean.getEntity().getGoods_search_response()!=null&&historyBean.getEntity().getGoods_search_response().getGoods_list()!=null){
					listener.Sucess(historyBean.getEntity().getGoods_search_response().getGoods_list());
				}else {
					listener.Sucess("");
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
