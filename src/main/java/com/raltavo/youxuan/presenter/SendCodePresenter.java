/*
 * Sends a phone verification code with the caller's map and offers input checks that show a toast
 * for the first problem found, using the application context taken in the constructor.
 */
package com.raltavo.youxuan.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MobileMessageBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;

public class SendCodePresenter extends BasePresenter<MobileMessageBean> {

    private Context context;

    public SendCodePresenter(NetWorkListener listener) {
        super(listener);
        context = YouxuanApp.getContext();
    }

    @Override
    public void getData(Map map) {
        super.getData(map);
        Call call = iRetrofit.sendPhoneMessageCode(map);
        call.enqueue(setListener());
    }

    public boolean checkUserInfo(String phone, String code, String inviteCode) {
        // Checks run in order and stop at the first failure, so only one toast is shown.
        if (!checkData(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(context, "验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showToast(context, "邀请码不能为空");
            return false;
        }
        return true;
    }

    public boolean checkData(String phone) {
        // A null, empty or shorter-than-11 phone gives the general message; for example "12345"
        // fails here, while a 12-digit number passes this test and fails the next one.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showToast(context, "请检查手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast(context, "请输入11位手机号码");
            return false;
        }
        return true;
    }

}
