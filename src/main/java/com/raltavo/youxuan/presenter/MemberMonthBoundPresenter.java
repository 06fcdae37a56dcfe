/*
 * getMonthList sends the caller's map through getMonthBoundList and passes the MemberMonthBean, or
 * an error text, to the inherited listener. Only the single-argument constructor exists, so the
 * base class alone supplies iRetrofit.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberMonthBean;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.Map;

import retrofit2.Call;

public class MemberMonthBoundPresenter extends BasePresenter {
    public MemberMonthBoundPresenter(NetWorkListener listener) {
        super(listener);
    }

    /**
     * Any Map is accepted, not just a HashMap, and it is handed to the request as given.
     */
    public void getMonthList(Map<String, Object> map) {
        Call<MemberMonthBean> monthBoundList = iRetrofit.getMonthBoundList(map);
        monthBoundList.enqueue(new RetriftCallBack<MemberMonthBean>() {
            @Override
            public void onSucess(MemberMonthBean memberBoundBean) {
                if (listener != null) {
                    listener.Sucess(memberBoundBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // Concatenating with "" turns a null message into "null" before it reaches
                    // Fail.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
