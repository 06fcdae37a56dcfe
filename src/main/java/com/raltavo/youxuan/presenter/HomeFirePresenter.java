/*
 * Calls getHomeBao with the caller's map through the injected IRetrofit. It gives the listener the
 * response's entity, not the wrapper, or the error text.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class HomeFirePresenter extends BasePresenter {

	public HomeFirePresenter(NetWorkListener listener, IRetrofit iRetrofit) {
		super(listener, iRetrofit);
	}

	public void getFire(HashMap<String, Object> hashMap) {
		Call<GoodsDataListBean> retrofitHomeBao = iRetrofit.getHomeBao(hashMap);
		retrofitHomeBao.enqueue(new RetriftCallBack<GoodsDataListBean>() {
			@Override
			public void onSucess(GoodsDataListBean goodsDataListBean) {
				if(listener!=null){
					// Unwraps to the entity here, while HomeJinXuanPresenter passes the whole
					// GoodsDataListBean; listeners must expect the matching type.
					listener.Sucess(goodsDataListBean.getEntity());
				}

			}

			@Override
			public void onError(String message) {
				if(listener!=null){
					listener.Fail(""+message);
				}

			}
		});
	}
}
