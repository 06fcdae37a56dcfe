/*
 * Marks messages read by sending the caller's map through iRetrofit after the parent getData runs,
 * and reports the outcome through the callback built by setListener.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.listener.NetWorkListener;

import java.util.Map;

import retrofit2.Call;

public class MessageIsReadPrsenter extends BasePresenter<BaseBean> {
    public MessageIsReadPrsenter(NetWorkListener listener) {
        super(listener);
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call call = iRetrofit.MessageIsRead(map);
        call.enqueue(setListener());
    }
}
