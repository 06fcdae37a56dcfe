/*
 * getFansAward sends the caller's map through getFansList and forwards the MemberFansListBean, or
 * an error text, to the listener held by BasePresenter. The request runs asynchronously, and a
 * null listener silently drops either outcome.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberFansAwardListPresenter extends BasePresenter {
    public MemberFansAwardListPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    /**
     * This constructor hands only the listener to the base class; getFansAward still reads
     * iRetrofit, so it depends on what the base constructor sets up.
     */
    public MemberFansAwardListPresenter(NetWorkListener listener) {
        super(listener);
    }

    public void getFansAward(HashMap<String, Object> map) {
        Call<MemberFansListBean> fansList = iRetrofit.getFansList(map);
        fansList.enqueue(new RetriftCallBack<MemberFansListBean>() {
            @Override
            public void onSucess(MemberFansListBean memberPlusListBean) {
                if (listener != null) {
                    listener.Sucess(memberPlusListBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // The "" prefix makes a null message arrive as the text "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
