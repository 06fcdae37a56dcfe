/*
 * Runs a goods search with the caller's map and unwraps the response down to its goods list before
 * notifying the listener. It keeps its own listener and IRetrofit rather than extending
 * BasePresenter.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class SearchResultPresenter {
    private NetWorkListener listener;
    private IRetrofit iRetrofit;
    public SearchResultPresenter(NetWorkListener listener, IRetrofit iRetrofit){
        this.listener = listener;
        this.iRetrofit = iRetrofit;
    }
    public void searchResult(HashMap<String,Object> map){
        Call<GoodsDataListBean> call = iRetrofit.getSearch(map);
        call.enqueue(new RetriftCallBack<GoodsDataListBean>() {
            @Override
            public void onSucess(GoodsDataListBean classifyBean) {
                // If the entity, the search response or the goods list is null, the listener gets
                // an empty String instead of a list, so receivers must check the type of what
                // arrives.
                if(classifyBean.getEntity() == null||classifyBean.getEntity().getGoods_search_response() == null||classifyBean.getEntity().getGoods_search_response().getGoods_list() == null){
                    listener.Sucess("");
                }else {
                    listener.Sucess(classifyBean.getEntity().getGoods_search_response().getGoods_list());
                }
            }

            @Override
            public void onError(String message) {
                listener.Fail(""+message);
            }
        });
    }
}
