/*
 * WeChat sign-in with no real WeChat app. The test catches the auth request intent the SDK sends
 * toward WeChat's package, checks its scope, and feeds a made-up answer with the same state back
 * into the app. A new user then binds a phone with an SMS code and an inviter's code, both sign-in
 * screens close, and the restarted My tab shows the derived nickname. The second test hands
 * WXEntryActivity a share response and expects the activity to finish.
 */
package com.raltavo.youxuan.account;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;

/** WeChat sign-in of a new WeChat user: the SDK's request goes to WeChat, WeChat's answer comes back to WXEntryActivity, the phone is bound. */
public class WeChatSignInTest extends AppTest {
    @Test
    public void newWeChatUserBindsPhoneAndIsSignedIn() {
        installWeChat();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main.findViewById(R.id.ll_main_me));
        click(main.findViewById(R.id.rl_user_login));
        WeChatLoginActivity signIn = started(WeChatLoginActivity.class);
        mc.pause().stop();
        click(signIn.findViewById(R.id.ll_wx_sign_wechat));
        // The auth request is the recorded intent whose component belongs to the package in
        // MMessageActV2.MM_ENTRY_PACKAGE_NAME.
        Intent toWeChat = next(i -> i.getComponent() != null && MMessageActV2.MM_ENTRY_PACKAGE_NAME.equals(i.getComponent().getPackageName()));
        // The SDK request is rebuilt from the intent's extras to read the scope and state it
        // carried.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        // The nanoTime suffix gives each run a new WeChat code. The request's state is passed back
        // unchanged with the answer.
        weChatAnswers("wx" + System.nanoTime(), req.state);
        BindPhoneActivity bind = started(BindPhoneActivity.class);
        String phone = newPhone("158234");
        type(bind, R.id.et_bind_phone, phone);
        click(bind.findViewById(R.id.tv_send_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        type(bind, R.id.et_bind_code, Backend.smsCode(phone));
        type(bind, R.id.et_login_invate_code, "YX1006");
        click(bind.findViewById(R.id.bt_bind));
        waitFor(() -> bind.isFinishing() && signIn.isFinishing());
        // The toast is read only after both screens have finished, since the bind reply sets it.
        assertEquals("绑定成功", toast());
        assertEquals(phone, UserUtils.phone());
        mc.restart().resume();
        String nick = "用户" + phone.substring(7);
        waitFor(() -> nick.equals(text(main.findViewById(R.id.tv_me_name))));
    }

    @Test
    public void weChatAnswerToAShareClosesTheEntryScreen() {
        installWeChat();
        assertTrue(weChatAnswers(WXEntryActivity.class, new SendMessageToWX.Resp()).isFinishing());
    }
}
