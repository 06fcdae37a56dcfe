/*
 * One test opens three popups in turn from the screens that own them: the invite tip on the login
 * screen, the sign popup on the sign page after sign-up, and the popup behind the profile's back
 * button. Each popup is closed through its own button, and the test checks that its owning screen
 * is left in front.
 */
package com.raltavo.youxuan.popups;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.my.SignActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** Issue 15, job 4: the popups, each opened by the screen that opens it, and their buttons (the withdrawal popups: MemberCashTest). */
public class PopupsTest extends AppTest {
    @Test
    public void inviteTipSignInAndSignOutPopupsOpenFromTheirScreensAndClose() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_login_invate_tip));
        click(popup(R.id.bt_know).findViewById(R.id.bt_know));
        assertClosed(login);
        signIn(newPhone("177"), "YX1001");
        SignActivity sign = open(SignActivity.class);
        click(sign.findViewById(R.id.tc));
        View signed = popup(R.id.iv_sign_close);
        // While the sign popup is showing, the window is dimmed to half alpha. The value is
        // compared exactly, with zero tolerance.
        assertEquals(0.5f, sign.getWindow().getAttributes().alpha, 0);
        click(signed.findViewById(R.id.iv_sign_close));
        assertClosed(sign);
        PersonalActivity me = open(PersonalActivity.class);
        click(me.findViewById(R.id.bt_persion_back));
        click(popup(R.id.tv_app_down).findViewById(R.id.tv_app_down));
        assertClosed(me);
        // Confirming this popup must leave the profile open and the user still signed in, with a
        // non-empty token.
        assertFalse(me.isFinishing() || UserUtils.token().isEmpty());
    }
}
