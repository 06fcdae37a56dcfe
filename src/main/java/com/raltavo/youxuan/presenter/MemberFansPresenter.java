/*
 * getFansGoods sends the caller's map through getFansGoodsList and reports the MemberPlusBean
 * reply, or an error text, to the listener held by BasePresenter. The request is asynchronous, and
 * both outcomes are dropped when the listener is null.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberFansPresenter extends BasePresenter {
    public MemberFansPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }

    /**
     * This constructor passes only the listener up, so getFansGoods relies on the base class to
     * provide iRetrofit.
     */
    public MemberFansPresenter(NetWorkListener listener) {
        super(listener);
    }

    public void getFansGoods(HashMap<String, Object> map) {
        Call<MemberPlusBean> fansGoodsList = iRetrofit.getFansGoodsList(map);
        fansGoodsList.enqueue(new RetriftCallBack<MemberPlusBean>() {
            @Override
            public void onSucess(MemberPlusBean memberPlusBean) {
                if (listener != null) {
                    listener.Sucess(memberPlusBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // A null message reaches Fail as the text "null", since it is concatenated
                    // with "".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
