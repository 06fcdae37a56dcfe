package com.raltavo.youxuan.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.function.Predicate;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Account tests: the JDK's TLS talks to the stand-in (Conscrypt's provider can't serve its https side). */
public abstract class AccountTest extends AppTest {
    /** The next intent the app asked to start that matches, once it has; others (the permission request) are passed over. */
    static Intent next(Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        Screens.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (match.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen of this type the app started, started with that very intent. */
    static <T extends Activity> T started(Class<T> type) {
        return Robolectric.buildActivity(type, next(to(type))).setup().get();
    }

    static Predicate<Intent> to(Class<?> type) {
        return i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
    }

    static <T extends Activity> T follow(View tap, Class<T> type) {
        Screens.click(tap);
        return started(type);
    }

    /** A phone number nobody has used yet: the six digits given and five random ones. */
    static String newPhone(String prefix) {
        return prefix + (10000 + (int) (Math.random() * 90000));
    }

    /** A new phone number, signed in through the SMS screen with the printed code and the invite code of seed user 钱多多 (whose fans no other test counts). */
    static String signIn(String prefix) {
        String phone = newPhone(prefix);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> !Backend.smsCode(phone).isEmpty() && ShadowToast.getLatestToast() != null);
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        ((EditText) login.findViewById(R.id.et_login_invate_code)).setText("YX1006");
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
        return phone;
    }
}
