/*
 * Screen where a user binds a phone number to a profile id taken from the launching intent, using
 * an SMS code and, when the server asks for it, an invite code. Send code checks that the number
 * is 11 characters long and requests a code. On success a CountDownTimerUtils countdown starts and
 * calls back into Value and complete, which update the send button's label and enable it again at
 * the end. The send-code reply also decides whether the invite-code row is shown, and that row's
 * visibility makes the field mandatory when binding. A successful bind stores the returned user
 * data as a LoginDao row, posts a MessageEvent and closes the screen.
 */
package com.raltavo.youxuan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.MobileMessageBean;
import com.raltavo.youxuan.bean.WeChatInfoBean;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.listener.CountDownListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.CountDownTimerUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.view.LoginInvateTipPopoWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhoneActivity extends BaseActivity implements CountDownListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.bt_bind)
    Button btBind;
    /**
     * Countdown helper created in initView. setListener dereferences it, so it must be created
     * before setListener runs.
     */
    private CountDownTimerUtils utils;
    /**
     * Replaced by a new Retrofit service on every request.
     */
    IRetrofit mApi;
    /**
     * Profile id from the intent extra "data". It is -1 when the extra is absent, and is sent as
     * profileId in the bind request.
     */
    private int data;
    @BindView(R.id.v_login_invate_code)
    View vLoginInvateCode;
    @BindView(R.id.et_login_invate_code)
    EditText etLoginInvateCode;
    @BindView(R.id.tv_login_invate_tip)
    TextView tvLoginInvateTip;
    @BindView(R.id.rl_login_invate)
    RelativeLayout rlLoginInvate;

    @Override
    protected int getContentId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        utils = new CountDownTimerUtils();
        data = getIntent().getIntExtra("data", -1);
    }

    @Override
    protected void setListener() {
        utils.setListener(this);

    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler for four ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_send_code, R.id.bt_bind, R.id.iv_close, R.id.tv_login_invate_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Only the length is checked: any 11-character input is sent, and anything else
                // gets a toast.
                if (etBindPhone.getText().length() == 11) {
                    sendMessageCode(etBindPhone.getText().toString());
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_bind:
                // The bind checks run in order: phone, then code, then invite code. The first
                // empty one shows a toast and stops the bind.
                if (TextUtils.isEmpty(etBindPhone.getText())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etBindCode.getText())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The invite code is required only while its row is visible, and sendMessageCode
                // decides that visibility.
                if (rlLoginInvate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLoginInvateCode.getText())) {
                    ToastUtils.showToast(this, "邀请码不能为空");
                    return;
                }
                // An empty invite code is still passed through here; bindPhone then leaves it out
                // of the request map.
                bindPhone(etBindPhone.getText().toString(), etBindCode.getText().toString(), etLoginInvateCode.getText().toString());

                break;
            case R.id.tv_login_invate_tip:

                showInvateTip();

                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    public void bindPhone(String phone, String code, String invateCode) {
        // A fresh Retrofit client with a Gson converter is built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();

        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("securityCode", etBindCode.getText().toString());
        map.put("mobile", phone);
        map.put("profileId", data);
        // plus_code is sent only when an invite code was typed.
        if (!TextUtils.isEmpty(invateCode)) {
            map.put("plus_code", invateCode);
        }
        Call<WeChatInfoBean> weiChatLoginBeanCall = mApi.bindPhone(map);
        // enqueue runs the call in the background. On Android, Retrofit delivers the callbacks on
        // the main thread, so views can be touched inside them.
        weiChatLoginBeanCall.enqueue(new Callback<WeChatInfoBean>() {
            @Override
            public void onResponse(Call<WeChatInfoBean> call, Response<WeChatInfoBean> response) {
                // Responses that arrive after the views are unbound are ignored.
                if (isViewBound)

                {
                    // A successful HTTP reply with a body and an entity goes on to the success
                    // flag. Any other reply that still has a body has its message toasted, and
                    // with no body nothing is shown.
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().getEntity() != null) {
                        if (response.body().isSuccess()) {
                            WeChatInfoBean.EntityBean.UserExpandBean userExpand = response.body().getEntity().getUserExpand();
                            String access_token = response.body().getEntity().getToken();
                            WeChatInfoBean.EntityBean.UserExpandBean expand = response.body().getEntity().getUserExpand();
                            String id = String.valueOf(response.body().getEntity().getUserExpand().getId());
                            LoginDao loginDao = new LoginDao();
                            loginDao.nick = expand.getNickname();
                            loginDao.phone = phone;
                            loginDao.inivateCode = response.body().getEntity().getPddUserVO() != null
                                    ? response.body().getEntity().getPddUserVO().getCode() : null;
                            // The login is saved only when pddUserVO is present. If it is missing,
                            // a service-error toast is shown and the screen stays open.
                            if (response.body().getEntity().getPddUserVO() != null) {
                                int level = response.body().getEntity().getPddUserVO().getLevel();
                                // Level 0 maps to user type "fans"; any other level, for example
                                // 2, maps to "plus".
                                if (level == 0) {
                                    loginDao.userType = "fans";
                                } else {
                                    loginDao.userType = "plus";
                                }
                                loginDao.pid = response.body().getEntity().getPddUserVO().getPid();
                                loginDao.token = access_token;
                                loginDao.userId = id + "";
                                // insertOrReplace overwrites any row with the same key instead of
                                // failing on a duplicate.
                                YouxuanApp.getDaoSession().insertOrReplace(loginDao);
                                Toast.makeText(BindPhoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();

                                // Other screens learn of the binding through this event.
                                // Subscribers must match the exact message string "bindsucess".
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setMessage("bindsucess");
                                EventBus.getDefault().post(messageEvent);
                                finish();
                            } else {
                                ToastUtils.showToast(BindPhoneActivity.this, "服务异常");
                            }


                        } else {
                            Toast.makeText(BindPhoneActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.body() != null) {
                        Toast.makeText(BindPhoneActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WeChatInfoBean> call, Throwable t) {
                // On network failure only netIsAvailble runs; the screen stays as it was.
                netIsAvailble();

            }
        });
    }

    /**
     * 手机发送验证码
     */
    public void sendMessageCode(String mobile) {
        // Disabled at once so repeat requests are blocked. Every failing outcome enables it again,
        // and after a success the countdown's complete callback does so.
        tvSendCode.setClickable(false);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/").build();

        mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", etBindPhone.getText().toString());
        map.put("mobileType", "Android");
        // mobileType "Android" and sendType "register" are the same for every request.
        map.put("sendType", "register");
        Call<MobileMessageBean> news = mApi.sendPhoneMessageCode(map);
        news.enqueue(new Callback<MobileMessageBean>() {
            @Override
            public void onResponse(Call<MobileMessageBean> call, Response<MobileMessageBean> response) {
                if (isViewBound) {
                    if (response.isSuccessful() && response.body() != null) {
                        MobileMessageBean bean = response.body();
                        // On success the countdown starts and the code field gets focus. The
                        // button stays disabled until complete is called.
                        if (response.body().isSuccess()) {
                            utils.sendCode();
                            etBindCode.requestFocus();
                        } else {
                            tvSendCode.setClickable(true);
                        }
                        // The invite-row visibility is updated only when the reply carries a
                        // message. An empty message leaves it as it was.
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            // needPlusCode shows both the divider view and the invite row.
                            // Otherwise both are hidden, which also drops the invite-code
                            // requirement in onClick.
                            if (bean.getEntity() != null && bean.getEntity().isNeedPlusCode()) {
                                vLoginInvateCode.setVisibility(View.VISIBLE);
                                rlLoginInvate.setVisibility(View.VISIBLE);
                            } else {
                                vLoginInvateCode.setVisibility(View.GONE);
                                rlLoginInvate.setVisibility(View.GONE);
                            }
                            ToastUtils.showToast(BindPhoneActivity.this, bean.getMessage());
                        }
                    } else {
                        tvSendCode.setClickable(true);
                    }
                }

            }

            @Override
            public void onFailure(Call<MobileMessageBean> call, Throwable t) {
                netIsAvailble();
                // The view check keeps the button from being touched after the screen's views are
                // unbound.
                if (isViewBound) {
                    tvSendCode.setClickable(true);
                }

            }
        });
    }

    /**
     * Countdown tick: the remaining value is shown followed by a resend suffix, so 60 gives
     * "60s后重新发送".
     */
    @Override
    public void Value(String value) {
        // The null check covers ticks that arrive after the view field has been cleared.
        if (tvSendCode != null) {
            tvSendCode.setText(value + "s后重新发送");
        }
    }

    @Override
    public void complete() {
        if (tvSendCode != null) {
            tvSendCode.setText("发送验证码");
            tvSendCode.setClickable(true);
        }
    }

    /**
     * Shows the invite-code explanation popup, anchored to the window's root view.
     */
    private void showInvateTip() {
        LoginInvateTipPopoWindow popoWindow = new LoginInvateTipPopoWindow();
        popoWindow.show(getWindow().getDecorView().getRootView(), this);
    }
}
