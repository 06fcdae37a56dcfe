/*
 * Logs a user in with a phone number, an SMS code and, when the server asks for one, an invite
 * code. Sending a code validates the phone, starts a resend countdown, disables the send label and
 * remembers the number. The countdown reports back through Value and complete. The server's reply
 * reaches Sucess or Fail. A MobileMessageBean reply decides whether the invite-code row appears.
 * Login checks the fields, then submits the remembered number. On success it returns RESULT_OK. An
 * EventBus "bindsucess" event also closes the screen; registration happens in initView and is
 * undone in onDestroy.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.MobileMessageBean;
import com.raltavo.youxuan.listener.CountDownListener;
import com.raltavo.youxuan.listener.LoginListener;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.listener.SendCodeListener;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.LoginPresenter;
import com.raltavo.youxuan.presenter.SendCodePresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.CountDownTimerUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.WeChatUtils;
import com.raltavo.youxuan.view.LoginInvateTipPopoWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginListener, SendCodeListener, CountDownListener, NetWorkListener {

    @BindView(R.id.edit_login_phone)
    EditText edit_login_phone;
    @BindView(R.id.edit_login_code)
    EditText edit_login_code;
    @BindView(R.id.tv_login_send)
    TextView tv_login_send;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.img_login_close)
    ImageView imgLoginClose;
    @BindView(R.id.ll_wechat_quan)
    LinearLayout llWechatQuan;
    @BindView(R.id.tv_login_invate_tip)
    TextView tvLoginInvateTip;
    @BindView(R.id.v_login_invate_code)
    View vLoginInvateCode;
    @BindView(R.id.et_login_invate_code)
    EditText etLoginInvateCode;
    @BindView(R.id.rl_login_invate)
    RelativeLayout rlLoginInvate;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Drives the resend countdown; its ticks arrive through the CountDownListener callbacks Value
     * and complete.
     */
    private CountDownTimerUtils utils;
    /**
     * The number captured when the code was sent. Login submits this value, not the current field
     * text, so editing the phone after sending still logs in with the original number.
     */
    private String MessagePhone;
    IRetrofit mApi;

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Registering here lets Event receive "bindsucess"; it must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        utils = new CountDownTimerUtils();
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());

        // The WeChat login entry is hidden when ToolUtils reports that WeChat is not installed.
        if (!ToolUtils.isWeixinAvilible(this)) {
            llWechatQuan.setVisibility(View.GONE);
        }
        utils = new CountDownTimerUtils();

    }

    @Override
    protected void setListener() {

        // Connects the countdown to this activity so its ticks update the send label.
        utils.setListener(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_login_login/*登录*/, R.id.tv_login_send/*发送验证码*/, R.id.img_login_close/*关闭*/, R.id.tv_login_invate_tip /*邀请码*/})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.btn_login_login:/*登录*/

                LoginPresenter presenter = new LoginPresenter(this, this);
                // The invite row's visibility (View.VISIBLE or View.GONE) is passed so the
                // presenter can tell whether the invite code field must be filled.
                boolean isCheck = presenter.checkUserInfo(rlLoginInvate.getVisibility(), edit_login_phone.getText().toString(), edit_login_code.getText().toString(), etLoginInvateCode.getText().toString());

                if (isCheck) {

                    // MessagePhone is set only after a code was sent in this session; before that
                    // it is null.
                    presenter.login(MessagePhone, edit_login_code.getText().toString(), etLoginInvateCode.getText().toString());
                }
                break;
            case R.id.img_login_close:/*关闭*/
                finish();
                break;
            case R.id.tv_login_invate_tip:/*邀请码说明*/

                showInvateTip();
                break;


            case R.id.tv_login_send://发送验证码

                SendCodePresenter sendCodePresenter = new SendCodePresenter(this);
                boolean isSend = sendCodePresenter.checkData(edit_login_phone.getText().toString());

                if (isSend) {

                    // The countdown starts before the request is made; Fail cancels it and
                    // restores the label if sending fails.
                    utils.sendCode();
                    // Blocks repeated sends until complete or Fail makes the label clickable
                    // again.
                    tv_login_send.setClickable(false);
                    MessagePhone = edit_login_phone.getText().toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", edit_login_phone.getText().toString());
                    map.put("mobileType", "Android");
                    // The send type is always "register", even though this screen is a login.
                    map.put("sendType", "register");
                    sendCodePresenter.getData(map);

                }


                break;
        }

    }


    /**
     * 邀请码说明弹窗
     */
    private void showInvateTip() {
        LoginInvateTipPopoWindow popoWindow = new LoginInvateTipPopoWindow();
        popoWindow.show(getWindow().getDecorView().getRootView(), this);


    }


    @OnClick({R.id.ll_wechat_quan, R.id.ll_other_login, R.id.ll_server})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_quan:/*微信登录*/
                // Starts the WeChat login flow through WeChatUtils.
                WeChatUtils.WeChatLogin(8);
                break;
            case R.id.ll_other_login:/*其他登录*/
                finish();
                break;
            case R.id.ll_server:
                /*用户协议*/
                Intent intent = new Intent(LoginActivity.this, MemberWebViewActivity.class);
                // Opens the privacy policy in MemberWebViewActivity, which receives the page URL
                // and the type value 4 as extras.
                intent.putExtra("url", "https://api.shop.example//privacy_policy.html");
                intent.putExtra("type",4);
                startActivity(intent);

                break;
        }
    }


    /**
     * Delivered on the main thread, so it can finish the activity directly; messages other than
     * "bindsucess" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("bindsucess")) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        finish();
        super.onDestroy();
    }

    @Override
    public void sucess() {
        Intent intent = new Intent();
        // The empty result intent only signals success to whichever screen started this one for a
        // result.
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void fail() {

    }

    @Override
    public void sendSucess(boolean isNeed) {

    }

    @Override
    public void sendFail() {

    }

    @Override
    public void Value(String value) {

        // A countdown tick can land after the views are unbound, so the label is checked for null
        // first.
        if (tv_login_send != null) {
            // For example, a value of "59" shows "59s后重新发送".
            tv_login_send.setText(value + "s后重新发送");
        }

    }

    @Override
    public void complete() {

        if (tv_login_send != null) {
            tv_login_send.setText("发送验证码");
            // Once the countdown ends the label reads "发送验证码" again and accepts taps.
            tv_login_send.setClickable(true);

        }
    }

    @Override
    public void Sucess(Object o) {
        // Results that arrive after the views are unbound are dropped.
        if (!isViewBound) {
            return;
        }
        loginSucess(o);
    }

    private void loginSucess(Object o) {

        // Only MobileMessageBean replies are handled. An empty message means no toast and no
        // change to the invite row.
        if (o instanceof MobileMessageBean) {
            MobileMessageBean bean = (MobileMessageBean) o;
            if (!TextUtils.isEmpty(bean.getMessage())) {
                ToastUtils.showToast(this, bean.getMessage());
                edit_login_code.requestFocus();

                // When the server flags that an invite code is needed, the divider and input row
                // appear; that visibility is then fed into checkUserInfo at login.
                if (bean.getEntity() != null && bean.getEntity().isNeedPlusCode()) {

                    vLoginInvateCode.setVisibility(View.VISIBLE);
                    rlLoginInvate.setVisibility(View.VISIBLE);
                } else {
                    vLoginInvateCode.setVisibility(View.GONE);
                    rlLoginInvate.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void Fail(Object message) {

        if (!isViewBound) {
            return;
        }

        // Resets the send control so the user can retry. The message is shown through string
        // concatenation, so a null message appears as "null".
        utils.cancelCount();
        tv_login_send.setText("发送验证码");
        tv_login_send.setClickable(true);
        ToastUtils.showToast(LoginActivity.this, message + "");
    }
}
