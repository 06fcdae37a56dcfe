package com.raltavo.youxuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

/** SMS sign-in from the My tab: a new phone number, the printed code and an inviter's code. */
public class SmsSignInTest extends AccountTest {
    @Test
    public void newPhoneSignsInAndMyTabShowsTheUser() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        Screens.click(main.findViewById(R.id.ll_main_me));
        assertEquals("登录", ((TextView) main.findViewById(R.id.tv_me_name)).getText().toString());
        WeChatLoginActivity signIn = follow(main.findViewById(R.id.rl_user_login), WeChatLoginActivity.class);
        mc.pause().stop();
        LoginActivity login = follow(signIn.findViewById(R.id.tv_wx_sign_phone), LoginActivity.class);
        String phone = newPhone("158123");
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        View invite = login.findViewById(R.id.et_login_invate_code);
        assertFalse(invite.isShown());
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) login.findViewById(R.id.tv_login_send)).getText().toString().endsWith("s后重新发送"));
        assertTrue(invite.isShown());
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        ((EditText) login.findViewById(R.id.et_login_invate_code)).setText("YX1006");
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(() -> login.isFinishing() && signIn.isFinishing());
        assertEquals(phone, UserUtils.phone());
        mc.restart().resume();
        String nick = "用户" + phone.substring(7);
        Screens.waitFor(() -> nick.equals(((TextView) main.findViewById(R.id.tv_me_name)).getText().toString()));
    }

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_login_send);
        Screens.click(send);
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        Screens.click(login.findViewById(R.id.btn_login_login));
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        String phone = newPhone("158567");
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(send);
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        ((EditText) login.findViewById(R.id.et_login_invate_code)).setText("YX1006");
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtils.getInstance());
        assertFalse(login.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
    }
}
