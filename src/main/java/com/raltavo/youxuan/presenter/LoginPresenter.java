/*
 * Logs a user in with a phone number and a verification code, and checks the login form before
 * that. login builds its own Retrofit client and posts the phone, the code and an optional
 * invitation code. On a successful reply it stores the returned user as a LoginDao row, posts a
 * "login" MessageEvent on the default EventBus, then calls the LoginListener. Failed replies and
 * network errors close the shared LoadingPopwindow and show a toast instead. checkData and
 * checkUserInfo show a toast for the first rule that fails and return false.
 */
package com.raltavo.youxuan.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.LoginBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.dao.DaoSession;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.listener.LoginListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.view.LoadingPopwindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginPresenter {
    private IRetrofit mApi;
    private String MessagePhone;
    private Context context;
    private LoginListener loginListener;
    private DaoSession daoSession;

    public LoginPresenter(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
        // The session is fetched from the application object once, at construction, and every
        // login reply writes through it.
        daoSession = YouxuanApp.getDaoSession();
    }


    public void login(final String mobile, String securityCode, String invateCode) {

        MessagePhone = mobile;
        // A new Retrofit client with a Gson converter and a fixed base URL is built on each call,
        // and mApi is replaced each time.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        mApi = retrofit.create(IRetrofit.class);
        HashMap map = new HashMap();
        map.put("mobile", mobile);
        map.put("securityCode", securityCode);
        // The invitation code is sent under plus_code only when it is non-empty, so null or ""
        // leaves that key out of the request.
        if (!TextUtils.isEmpty(invateCode)) {
            map.put("plus_code", invateCode);
        }
        Call<LoginBean> news = mApi.loginByMessageCode(map);
        // enqueue runs the request asynchronously and login returns at once; on Android, Retrofit
        // delivers these callbacks on the main thread, so the toasts and popup calls below run
        // there.
        news.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // isSuccessful covers only the HTTP status (2xx); the server's own success flag in
                // the body is checked separately on the next lines.
                if (response.isSuccessful()) {
                    LoginBean bean = response.body();
                    if (bean.isSuccess()) {
                        bean.getEntity().getToken();
                        String UesrId = String.valueOf(bean.getEntity().getUserExpand().getId());
                        LoginDao loginDao = new LoginDao();
                        loginDao.nick = bean.getEntity().getUserExpand().getNickname();
                        loginDao.token = bean.getEntity().getToken();
                        loginDao.userId = "" + UesrId;
                        loginDao.phone = mobile;
                        // The invitation code, pid and userType are set only when the reply
                        // carries this object. userType becomes "fans" for level 0 and "plus" for
                        // any other level, so level 3 gives "plus".
                        if (bean.getEntity().getPddUserVO() != null) {
                            loginDao.inivateCode = bean.getEntity().getPddUserVO().getCode();
                            int level = bean.getEntity().getPddUserVO().getLevel();
                            loginDao.pid = bean.getEntity().getPddUserVO().getPid();
                            if (level == 0) {
                                loginDao.userType = "fans";
                            } else {
                                loginDao.userType = "plus";

                            }
                        }
                        // insertOrReplace overwrites a stored row with the same key instead of
                        // adding a second one. The row is saved before the event is posted, so a
                        // subscriber that reads it on receiving the event finds the new login.
                        daoSession.insertOrReplace(loginDao);
                        MessageEvent event = new MessageEvent();
                        event.setMessage("login");
                        EventBus.getDefault().post(event);
                        loginListener.sucess();
                    } else {
                        // The loading popup is closed only in the error branches; this class does
                        // not close it on success.
                        LoadingPopwindow.dissMiss();
                        Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingPopwindow.dissMiss();
                    ToastUtils.showToast(context,  "" + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                LoadingPopwindow.dissMiss();
                ToastUtils.showToast(context,  "验证码错误");
            }
        });
    }

    /**
     * Only emptiness and length are checked, not whether the characters are digits. An empty or
     * null phone fails first, and a 10-character number fails the length check.
     */
    public boolean checkData(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "手机号码不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast(context, "请输入11位手机号码");
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order phone, code, invitation code, and only the first failure is toasted.
     * The invitation code is required only when isVisiably is 0; any other value, such as 8, skips
     * that check.
     */
    public boolean checkUserInfo(int isVisiably, String phone, String code, String inviteCode) {
        if (!checkData(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(context, "验证码不能为空");
            return false;
        }
        if (isVisiably==0) {
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.showToast(context, "邀请码不能为空");
                return false;
            }
        }

        return true;
    }
}
