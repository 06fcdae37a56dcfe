/*
 * getInTrans sends the caller's map through the getInTrans endpoint and passes the
 * MemberAccumulateIntransBean, or an error text, to the inherited listener. The method returns
 * right after enqueueing, and the reply arrives later through the callback below.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MemberAccumulateIntransBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;

import java.util.HashMap;

import retrofit2.Call;

public class MemberInTransPrenter extends BasePresenter {
    public MemberInTransPrenter(NetWorkListener listener, IRetrofit iRetrofit) {
        super(listener, iRetrofit);
    }


    public void getInTrans(HashMap<String, Object> map) {
        Call<MemberAccumulateIntransBean> inTrans = iRetrofit.getInTrans(map);
        inTrans.enqueue(new RetriftCallBack<MemberAccumulateIntransBean>() {
            @Override
            public void onSucess(MemberAccumulateIntransBean memberAccumulateIntransBean) {
                // When the listener is null, the bean is dropped without any other effect.
                if (listener != null) {
                    listener.Sucess(memberAccumulateIntransBean);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    // A null error text becomes the string "null" through the concatenation.
                    listener.Fail("" + message);
                }
            }
        });
    }
}
