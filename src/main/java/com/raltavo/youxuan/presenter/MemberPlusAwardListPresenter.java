/*
 * getPlusAwardList sends the caller's map through the getPlusAwardList endpoint and passes the
 * MemberFansListBean, or an error text, to the inherited listener. It parses its reply into the
 * same bean type as MemberFansAwardListPresenter.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberPlusAwardListPresenter extends BasePresenter {
    public MemberPlusAwardListPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    public void getPlusAwardList(HashMap<String, Object> map) {
        // The request is only enqueued here, and the result arrives later through the callbacks
        // below.
        Call<MemberFansListBean> plusAwardList = iRetrofit.getPlusAwardList(map);
        plusAwardList.enqueue(new RetriftCallBack<MemberFansListBean>() {
            @Override
            public void onSucess(MemberFansListBean memberFansListBean) {
                if (listener != null) {
                    listener.Sucess(memberFansListBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // With the "" prefix, a null message reaches Fail as the text "null".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
