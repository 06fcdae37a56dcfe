package com.raltavo.youxuan.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.adapter.TBaseAdapter;
import com.raltavo.youxuan.utils.UserUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** Goods tests, with the JDK's TLS to the stand-in (Conscrypt's provider can't serve its https side): screens started from their callers' intents, goods lists read, a new user signed in. */
public abstract class GoodsAppTest extends AppTest {
    /** A new user signs up through the SMS sign-in screen with a seed member's invite code. */
    static void signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> !Backend.smsCode(phone).isEmpty());
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        ((EditText) login.findViewById(R.id.et_login_invate_code)).setText("YX1001");
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
        assertEquals(phone, UserUtils.phone());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the tap on view asked for, checked to name the screen type. */
    static Intent tap(Activity from, View view, Class<?> type) {
        Screens.click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The goods ids a list's rows hold, in order (each row bean's getGoods_id). */
    static List<Long> ids(RecyclerView list) {
        List<Long> out = new ArrayList<>();
        List<?> data = list.getAdapter() == null ? null : ((TBaseAdapter<?>) list.getAdapter()).getData();
        if (data != null) {
            for (Object o : data) {
                try {
                    out.add((Long) o.getClass().getMethod("getGoods_id").invoke(o));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
