/*
 * Calls getJinXuan with the caller's map through the injected IRetrofit. It passes the whole
 * GoodsDataListBean, or the error text, to the listener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class HomeJinXuanPresenter extends BasePresenter {

	public HomeJinXuanPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
		super(listener, iRetrofit);
	}

	public void getJinXuan(HashMap<String, Object> hashMap) {
		Call<GoodsDataListBean> homeBoomOrJingxuan = iRetrofit.getJinXuan(hashMap);
		homeBoomOrJingxuan.enqueue(new RetriftCallBack<GoodsDataListBean>() {
			@Override
			public void onSucess(GoodsDataListBean goodsDataListBean) {
				if(listener!=null){
					// The full bean is forwarded here, whereas HomeFirePresenter forwards only its
					// entity from the same response type.
					listener.Sucess(goodsDataListBean);
				}

			}

			@Override
			public void onError(String message) {
				if(listener!=null){
					listener.Fail("" + message);
				}
			}
		});
	}
}
