/*
 * Static helpers that drive the app under Robolectric as a user and the outside world would:
 * screens start from the very intents the app queued, taps and pulls go through real views, and
 * waits go through Screens.waitFor until a condition holds. WeChat is faked by installing its
 * package and sending replies through the SDK's own message channel, and Backend supplies SMS
 * codes. Ear collects EventBus messages once registered.
 */
package com.raltavo.youxuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Backend;

/** Test helpers acting on the phone: screens started as the app asks, popups, SMS sign-in, WeChat, the stand-in asked directly. */
public final class Phone {
    private Phone() {
    }

    public static Application app() {
        // The application Robolectric created for the current test.
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the screen through create, start and resume, so its views exist and show on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen started on its own, as by an intent naming just its class. */
    public static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The next intent the app asked to start that matches, once it has; others (the permission request) are passed over. */
    public static Intent next(Predicate<Intent> match) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] found = new Intent[1];
        BooleanSupplier seen = () -> {
            // Each pass takes intents off the app's started-activity queue; non-matching ones are
            // consumed and lost, and the loop stops at the first match or when the queue is empty.
            for (Intent i; found[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                found[0] = match.test(i) ? i : null;
            }
            return found[0] != null;
        };
        // Checking once before waiting returns at once when the intent is already queued.
        if (!seen.getAsBoolean()) {
            Screens.waitFor(seen);
        }
        return found[0];
    }

    public static Predicate<Intent> to(Class<?> type) {
        // Intents without a component, such as implicit ones, never match.
        return i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
    }

    /** The very next intent the app asked to start, checked to name the screen type. */
    public static Intent next(Class<?> type) {
        // Takes whatever intent comes first, so an unexpected screen fails the assertion instead
        // of being skipped.
        Intent next = next(i -> true);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next screen of this type the app asked to start (others passed over), started with that intent. */
    public static <T extends Activity> T started(Class<T> type) {
        return start(type, next(to(type)));
    }

    /** Taps the view: the intent the tap asked for, checked to name the screen type. */
    public static Intent tap(View view, Class<?> type) {
        Screens.click(view);
        return next(type);
    }

    /** Taps the view and starts the screen it asked for with that very intent. */
    public static <T extends Activity> T follow(View view, Class<T> type) {
        return start(type, tap(view, type));
    }

    /** Pulls the list up for its next page, until it has loaded. */
    public static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        Screens.waitFor(() -> !refresh.isLoading());
    }

    /** Pulls the list down from its top with a finger, as a user refreshes it, until it has reloaded. */
    public static void pullDown(SmartRefreshLayout refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // Each step is an action and a y position: down at 10, moves to 110 and 410, up at 410, a
        // 400-pixel pull at mid-width; every event shares the time t.
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 110}, {MotionEvent.ACTION_MOVE, 410}, {MotionEvent.ACTION_UP, 410}}) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[0], x, step[1], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        // Waiting until refreshing ends makes the reload finish before the test reads the list.
        Screens.waitFor(() -> !refresh.isRefreshing());
    }

    /** The popup window the app showed last. */
    public static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** The content of the popup the app shows last, once it shows and holds the view of this id. */
    public static View popup(int id) {
        // Polls because the popup may appear later, after a reply; the id check tells it apart
        // from an earlier popup still counted as latest.
        Screens.waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        return popup().getContentView();
    }

    /** The latest popup is gone and the screen behind it no longer dimmed. */
    public static void assertClosed(Activity behind) {
        assertFalse(popup().isShowing());
        // Alpha exactly 1, with zero tolerance, is the undimmed value.
        assertEquals(1f, behind.getWindow().getAttributes().alpha, 0);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A phone number nobody has used yet: the prefix, then random digits. */
    public static String newPhone(String prefix) {
        StringBuilder phone = new StringBuilder(prefix);
        // Appends random digits until 11 characters: prefix 139 gets eight more; a prefix of 11 or
        // more characters is returned unchanged.
        while (phone.length() < 11) {
            phone.append(new Random().nextInt(10));
        }
        return phone.toString();
    }

    /** Signs out whoever is signed in, as the app's sign-out does, then signs in through the app's SMS sign-in screen with the code the stand-in printed; a new number types the invite code the screen then asks for. */
    public static String signIn(String phone, String invite) {
        // Clearing the stored user first means the sign-in screen starts signed out and
        // UserUtils.phone afterwards reflects only this sign-in.
        UserUtils.deleteDaoSession();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        // The reply moves the focus to the code field (a later toast may already cover its own).
        Screens.waitFor(() -> login.findViewById(R.id.edit_login_code).isFocused() && !Backend.smsCode(phone).isEmpty());
        // The code is read from Backend for this very number, after the send request has produced
        // it.
        type(login, R.id.edit_login_code, Backend.smsCode(phone));
        if (login.findViewById(R.id.rl_login_invate).isShown()) {
            type(login, R.id.et_login_invate_code, invite);
        }
        Screens.click(login.findViewById(R.id.btn_login_login));
        // The screen finishes after a successful sign-in; the assert then checks the stored user
        // is this number.
        Screens.waitFor(login::isFinishing);
        assertEquals(phone, UserUtils.phone());
        return phone;
    }

    /** Puts an app on the phone, signed with the signature given. */
    public static PackageInfo install(String pkg, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // A null signature leaves the package with no signatures.
        info.signatures = signature == null ? null : new Signature[] {new Signature(signature)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // An empty metaData bundle is ready for callers to add keys, as installWeChat does.
        info.applicationInfo.metaData = new Bundle();
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    /** WeChat as installed: signed with the certificate the SDK checks, naming in its manifest the screen that takes pay requests. */
    public static void installWeChat() {
        try (InputStream sdk = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            // The class bytes are read as ISO-8859-1 so each byte becomes one character, and the
            // regex takes the first long hex run; if none is found, group throws
            // IllegalStateException.
            Matcher cert = Pattern.compile("308202[0-9a-f]{200,}").matcher(new String(sdk.readAllBytes(), StandardCharsets.ISO_8859_1));
            cert.find();
            // The meta-data key names WeChat's class for pay requests, which the SDK reads from
            // the installed package.
            install(MMessageActV2.MM_ENTRY_PACKAGE_NAME, cert.group()).applicationInfo.metaData
                    .putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** WeChat's answer, sent the way WeChat sends it: through the SDK's message channel to the app's screen for it, started. */
    public static <T extends Activity> T weChatAnswers(Class<T> to, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The reply is written into the bundle and tagged with the SDK's message token.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = to.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message looks as if WeChat sent it;
        // started then picks up the intent the SDK queued.
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        T screen = started(to);
        Screens.idle();
        return screen;
    }

    /** WeChat's answer to a sign-in request: the code it grants, with the request's state. */
    public static WXEntryActivity weChatAnswers(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        // Routed to WXEntryActivity, the screen that takes sign-in replies.
        return weChatAnswers(WXEntryActivity.class, resp);
    }

    /** The stand-in's answer to a GET of this path on the app's host, asked through the same proxy as the app. */
    public static String ask(String path) {
        try (InputStream in = new URL("http://app-host.example" + path).openStream()) {
            // An IOException becomes an AssertionError, so the test fails without declaring it.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hears the messages the app posts on its EventBus. */
    public static class Ear {
        /**
         * Messages in the order they were posted; the Ear only fills once registered on EventBus.
         */
        public final List<String> heard = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            heard.add(event.getMessage());
        }
    }
}
