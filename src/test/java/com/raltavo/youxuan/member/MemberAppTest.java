package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Backend;

/** Member tests: a seed member signs in through the app's SMS sign-in screen first. */
public abstract class MemberAppTest extends AppTest {
    static final String PLUS = "13800000000", FAN = "13900000000", SAVER = "13200000006";

    static void signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> !Backend.smsCode(phone).isEmpty() && login.findViewById(R.id.rl_login_invate).getVisibility() == View.GONE);
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
        assertEquals(phone, UserUtils.phone());
    }

    /** Screens.waitFor with the main looper's clock moving on too, so the screens' postDelayed work runs. */
    static void until(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** until, naming what the given screen shows when it times out. */
    static void until(Activity a, BooleanSupplier condition) {
        try {
            until(condition);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + Screens.texts(root(a)));
        }
    }

    /** Lets a second go by, for replies whose landing shows nothing on the screen. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the tapped view of from asked for, with that very intent. */
    static <T extends Activity> T follow(Activity from, View tap, Class<T> type) {
        Screens.click(tap);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** WeChat on the phone: its package, signed with the certificate the SDK checks it against. */
    static void installWeChat() {
        try {
            String sdk = new String(IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher cert = Pattern.compile("308202[0-9a-f]{200,}").matcher(sdk);
            cert.find();
            PackageInfo wx = new PackageInfo();
            wx.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            wx.signatures = new Signature[] {new Signature(cert.group())};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a started activity the predicate accepts, dropping the others started meanwhile. */
    static Intent nextStarted(Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = wanted.test(i) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** WeChat's answer to a sign-in request, sent the way WeChat sends it: through the SDK's message channel to the app's WXEntryActivity. */
    static WXEntryActivity weChatAnswers(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        return start(WXEntryActivity.class, nextStarted(i -> WXEntryActivity.class.getName().equals(i.getComponent().getClassName())));
    }

    /** A list's rows as a user scrolls through it: the shown texts of each row, in order. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(Screens.texts(row(list, i)));
        }
        return out;
    }

    /** Scrolls the list to the row at position and returns it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls to the first row showing the text and returns it. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Screens.shows(row(list, i), text)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** Whether some row shows the text. */
    static boolean listed(RecyclerView list, String text) {
        return rows(list).stream().anyMatch(r -> r.stream().anyMatch(t -> t.contains(text)));
    }

    /** The view of the pager page whose fragment was given this "postion" argument, once it is built. */
    static View tab(FragmentActivity a, int postion) {
        View[] found = new View[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("postion") == postion && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
