package com.raltavo.youxuan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Backend;

/** WeChat sign-in of a new WeChat user: the SDK's request goes to WeChat, WeChat's answer comes back to WXEntryActivity, the phone is bound. */
public class WeChatSignInTest extends AccountTest {
    static final String WECHAT = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    @Test
    public void newWeChatUserBindsPhoneAndIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWeChat(app);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        Screens.click(main.findViewById(R.id.ll_main_me));
        WeChatLoginActivity signIn = follow(main.findViewById(R.id.rl_user_login), WeChatLoginActivity.class);
        mc.pause().stop();
        Screens.click(signIn.findViewById(R.id.ll_wx_sign_wechat));
        Intent toWeChat = next(i -> i.getComponent() != null && WECHAT.equals(i.getComponent().getPackageName()));
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        answer(app, "wx" + System.nanoTime(), req.state);
        BindPhoneActivity bind = started(BindPhoneActivity.class);
        String phone = newPhone("158234");
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText(phone);
        Screens.click(bind.findViewById(R.id.tv_send_code));
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText(Backend.smsCode(phone));
        ((EditText) bind.findViewById(R.id.et_login_invate_code)).setText("YX1006");
        Screens.click(bind.findViewById(R.id.bt_bind));
        Screens.waitFor(() -> bind.isFinishing() && signIn.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, UserUtils.phone());
        mc.restart().resume();
        String nick = "用户" + phone.substring(7);
        Screens.waitFor(() -> nick.equals(((TextView) main.findViewById(R.id.tv_me_name)).getText().toString()));
    }

    /** WeChat on the phone: its package, signed with the certificate the SDK checks it against. */
    private static void installWeChat(Application app) throws Exception {
        String sdk = new String(IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher cert = Pattern.compile("308202[0-9a-f]{200,}").matcher(sdk);
        cert.find();
        PackageInfo wx = new PackageInfo();
        wx.packageName = WECHAT;
        wx.signatures = new Signature[] {new Signature(cert.group())};
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer to the sign-in request, sent the way WeChat sends it: through the SDK's message channel to the app's WXEntryActivity. */
    private static void answer(Application app, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args);
        started(WXEntryActivity.class);
    }
}
