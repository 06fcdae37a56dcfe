package com.raltavo.youxuan.free;

import android.widget.EditText;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Signs in through the SMS login screen as a user would; a new number also types the invite code the screen asks for. */
public final class SignIn {
    private SignIn() {
    }

    public static void as(String phone, String invite) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        if (login.findViewById(R.id.rl_login_invate).isShown()) {
            ((EditText) login.findViewById(R.id.et_login_invate_code)).setText(invite);
        }
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
    }
}
