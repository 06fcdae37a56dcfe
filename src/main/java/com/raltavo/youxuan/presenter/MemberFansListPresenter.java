/*
 * getPlusList queries getNormalList with the caller's map and forwards the MemberPlusListBean, or
 * an error text, to the inherited listener. Results arrive asynchronously, and nothing is
 * delivered when the listener is null.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberFansListPresenter extends BasePresenter {
    public MemberFansListPresenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    /**
     * The single-argument constructor leaves setting up iRetrofit to the base class, which
     * getPlusList then relies on.
     */
    public MemberFansListPresenter(NetWorkListener listener) {
        super(listener);
    }

    public void getPlusList(HashMap<String, Object> map) {
        Call<MemberPlusListBean> plusList = iRetrofit.getNormalList(map);
        plusList.enqueue(new RetriftCallBack<MemberPlusListBean>() {
            @Override
            public void onSucess(MemberPlusListBean memberPlusListBean) {
                if (listener != null) {
                    listener.Sucess(memberPlusListBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // A null error message is passed on as the text "null" because of the
                    // concatenation with "".
                    listener.Fail("" + message);
                }
            }
        });
    }
}
