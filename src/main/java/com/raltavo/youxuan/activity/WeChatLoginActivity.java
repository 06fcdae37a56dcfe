/*
 * Sign-in hub: it registers for EventBus messages in initView and relies on BaseActivity.onDestroy
 * to unregister. The WeChat option is hidden when WeChat is not installed. The phone option opens
 * LoginActivity on top, while this screen stays beneath it and waits for the sign-in event.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.WeChatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in screen: WeChat sign-in, or the SMS sign-in of LoginActivity; closes with RESULT_OK once
 * either one has signed the user in.
 */
public class WeChatLoginActivity extends BaseActivity {
    @BindView(R.id.ll_wx_sign_wechat)
    LinearLayout llWxSignWechat;

    @Override
    protected int getContentId() {
        return R.layout.activity_wechat_sign_in;
    }

    @Override
    protected void initView() {
        // Registration has to happen before any sign-in can finish, or the login message would be
        // missed.
        EventBus.getDefault().register(this);
        if (!ToolUtils.isWeixinAvilible(this)) {
            llWxSignWechat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.ll_wx_sign_wechat, R.id.tv_wx_sign_phone, R.id.img_wx_sign_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_sign_wechat:
                WeChatUtils.WeChatLogin(8);
                break;
            case R.id.tv_wx_sign_phone:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.img_wx_sign_close:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Comparing from the literal side keeps a null message from throwing; any other message is
        // ignored and the screen stays open.
        if ("login".equals(messageEvent.getMessage()) || "bindsucess".equals(messageEvent.getMessage())) {
            // RESULT_OK with an empty intent tells the screen that asked for sign-in that it
            // succeeded.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
