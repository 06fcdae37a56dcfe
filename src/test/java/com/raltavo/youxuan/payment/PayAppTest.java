package com.raltavo.youxuan.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.my.EditAddressActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Backend;

/** A new user signs up through the app's SMS sign-in screen with a seed member's invite code; helpers to follow the app from screen to screen. */
public abstract class PayAppTest extends AppTest {
    public static final String INVITER = "YX1001", GIFT_ID = "1022", GIFT = "手机无线充电板";

    public static String signUp() {
        String phone = "177" + String.format("%08d", new Random().nextInt(100000000));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.tv_login_send));
        Screens.waitFor(() -> !Backend.smsCode(phone).isEmpty() && login.findViewById(R.id.rl_login_invate).isShown());
        ((EditText) login.findViewById(R.id.et_login_invate_code)).setText(INVITER);
        ((EditText) login.findViewById(R.id.edit_login_code)).setText(Backend.smsCode(phone));
        Screens.click(login.findViewById(R.id.btn_login_login));
        Screens.waitFor(login::isFinishing);
        return phone;
    }

    /** Waits until the screen asks for the next one, checks which, and starts it with that intent. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Screens.waitFor while the phone's clock runs on (views switch state after a delay). */
    public static void until(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the screen shows every text. */
    public static void waitShows(Activity a, String... texts) {
        try {
            until(() -> Arrays.stream(texts).allMatch(t -> Screens.shows(root(a), t)));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + Screens.texts(root(a)) + ", not all of " + Arrays.toString(texts));
        }
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Puts an app on the phone; WeChat's SDK checks its signature, the one WeChat is signed with. */
    public static PackageInfo install(String pkg, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = signature == null ? null : new Signature[] {new Signature(signature)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.metaData = new Bundle();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** WeChat as installed: signed as WeChat is, naming in its manifest the screen that takes pay requests. */
    public static void installWeChat() {
        install("com.tencent.mm", weChatCertificate()).applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
    }

    /** Signs up, takes the plus gift from the plus page into the cart, adds an address on the order form and submits: the payment screen. */
    static PaymentActivity checkout() {
        signUp();
        Intent gift = new Intent(RuntimeEnvironment.getApplication(), MemberPlusGoodDetailActivity.class).putExtra("code", INVITER).putExtra("goods_id", GIFT_ID);
        MemberPlusGoodDetailActivity detail = Robolectric.buildActivity(MemberPlusGoodDetailActivity.class, gift).setup().get();
        waitShows(detail, GIFT);
        Screens.click(detail.findViewById(R.id.bt_member_plus_buy));
        ActivityController<WriteActivity> form = follow(detail, WriteActivity.class);
        WriteActivity write = form.get();
        waitShows(write, GIFT, "请选择地址");
        Screens.click(write.findViewById(R.id.linearlayou));
        form.pause();
        EditAddressActivity edit = follow(write, EditAddressActivity.class).get();
        type(edit, R.id.et_address_receiver, "张三");
        type(edit, R.id.et_address_mobile, "13312345678");
        type(edit, R.id.et_address_province, "浙江省");
        type(edit, R.id.et_address_city, "杭州市");
        type(edit, R.id.et_address_town, "西湖区");
        type(edit, R.id.et_address_detail, "文三路1号");
        Screens.click(edit.findViewById(R.id.tv_address_save));
        Screens.waitFor(edit::isFinishing);
        form.resume();
        waitShows(write, "浙江省杭州市西湖区文三路1号");
        Screens.click(write.findViewById(R.id.textview));
        return follow(write, PaymentActivity.class).get();
    }

    /** The certificate WeChat is signed with, as the SDK checks it. */
    static String weChatCertificate() {
        try (InputStream sdk = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher cert = Pattern.compile("308202[0-9a-f]{200,}").matcher(new String(sdk.readAllBytes(), StandardCharsets.ISO_8859_1));
            cert.find();
            return cert.group();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** WeChat's answer as WeChat sends it: the response's bundle and WeChat's message fields, to the app's screen for it. */
    public static void weChatAnswers(Class<? extends Activity> to, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + YouxuanApp.WX_APP_ID;
        int version = 0x27000000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), to).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        Robolectric.buildActivity(to, intent).setup();
        Screens.idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
