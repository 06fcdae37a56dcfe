/*
 * SMS sign-in checks. The first test goes from the My tab through the WeChat sign-in screen to the
 * phone login, using a new number, the code the Backend issued and an inviter's code. MainActivity
 * is stopped while covered and restarted afterwards, so its refresh path shows the new user. The
 * second test covers refusals: input checks that toast straight after a tap, a wrong code rejected
 * by the Backend, and the send button's countdown running out.
 */
package com.raltavo.youxuan.account;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.Backend;

/** SMS sign-in from the My tab: a new phone number, the printed code and an inviter's code. */
public class SmsSignInTest extends AppTest {
    @Test
    public void newPhoneSignsInAndMyTabShowsTheUser() {
        // The controller is kept so that MainActivity can be stopped while the other screens cover
        // it and restarted once sign-in is done.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main.findViewById(R.id.ll_main_me));
        assertEquals("登录", text(main.findViewById(R.id.tv_me_name)));
        click(main.findViewById(R.id.rl_user_login));
        WeChatLoginActivity signIn = started(WeChatLoginActivity.class);
        mc.pause().stop();
        click(signIn.findViewById(R.id.tv_wx_sign_phone));
        LoginActivity login = started(LoginActivity.class);
        String phone = newPhone("158123");
        type(login, R.id.edit_login_phone, phone);
        View invite = login.findViewById(R.id.et_login_invate_code);
        // The invite code field appears only after a code has been sent.
        assertFalse(invite.isShown());
        click(login.findViewById(R.id.tv_login_send));
        waitFor(() -> "验证码已发送".equals(toast()));
        assertTrue(text(login.findViewById(R.id.tv_login_send)).endsWith("s后重新发送"));
        assertTrue(invite.isShown());
        // Backend.smsCode returns the code the Backend issued for this number.
        type(login, R.id.edit_login_code, Backend.smsCode(phone));
        type(login, R.id.et_login_invate_code, "YX1006");
        click(login.findViewById(R.id.btn_login_login));
        // A successful sign-in closes both the phone login screen and the WeChat sign-in screen
        // below it.
        waitFor(() -> login.isFinishing() && signIn.isFinishing());
        assertEquals(phone, UserUtils.phone());
        mc.restart().resume();
        String nick = "用户" + phone.substring(7);
        waitFor(() -> nick.equals(text(main.findViewById(R.id.tv_me_name))));
    }

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() {
        LoginActivity login = open(LoginActivity.class);
        TextView send = login.findViewById(R.id.tv_login_send);
        click(send);
        // These toasts are asserted right after the click without waiting, so both refusals happen
        // before any request is sent.
        assertEquals("请检查手机号", toast());
        click(login.findViewById(R.id.btn_login_login));
        assertEquals("手机号码不能为空", toast());
        String phone = newPhone("158567");
        type(login, R.id.edit_login_phone, phone);
        click(send);
        waitFor(() -> "验证码已发送".equals(toast()));
        // This picks a code that differs from the issued one: "111111" if the issued code is
        // "000000", and "000000" otherwise.
        type(login, R.id.edit_login_code, Backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        type(login, R.id.et_login_invate_code, "YX1006");
        click(login.findViewById(R.id.btn_login_login));
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(UserUtils.getInstance());
        assertFalse(login.isFinishing());
        // Sixty seconds of looper time run with no real waiting, firing the countdown's delayed
        // ticks until the label resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", text(send));
    }
}
