/*
 * Fetches the jin-xuan bar list with getBarList, a call that takes no parameters. It relays the
 * HomeJinXuanBarBean or the error message to the listener when one is set.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.HomeJinXuanBarBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class HomeJinXuanBarPresenter extends BasePresenter {

    public HomeJinXuanBarPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    public void getBarList(HashMap<String, Object> hashMap) {
        Call<HomeJinXuanBarBean> cashList = iRetrofit.getBarList();
        cashList.enqueue(new RetriftCallBack<HomeJinXuanBarBean>() {
            @Override
            public void onSucess(HomeJinXuanBarBean memberCashBean) {
                if(listener!=null){
                    listener.Sucess(memberCashBean);
                }

            }

            @Override
            public void onError(String message) {
                if(listener!=null){
                    // The empty-string prefix turns a null message into the text null instead of
                    // passing null on.
                    listener.Fail(""+message);
                }

            }
        });
    }
}
