package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.robolectric.Robolectric;

import standin.Backend;

/** Member tests: a seed member signs in through the app's SMS sign-in screen first. */
public abstract class MemberAppTest extends AppTest {
    static final String PLUS = "13800000000", FAN = "13900000000";

    static void signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> Backend.smsCode(phone) != null && login.findViewById(R.id.rl_login_invate).getVisibility() == View.GONE);
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
        assertEquals(phone, UserUtils.phone());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the tapped view of from asked for, with that very intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, View tap, Class<T> type) {
        Screens.click(tap);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
