package com.raltavo.youxuan.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberReflectActivity;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.my.SignActivity;
import com.raltavo.youxuan.payment.PayAppTest;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;

/** Issue 15, job 4: the popups, each opened by the screen that opens it, and their buttons. */
public class PopupsTest extends PayAppTest {
    @Test
    public void inviteTipSignInAndSignOutPopupsOpenFromTheirScreensAndClose() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.tv_login_invate_tip));
        tap(popup(R.id.bt_know), R.id.bt_know);
        assertClosed(login);
        signUp();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Screens.click(sign.findViewById(R.id.tc));
        View signed = popup(R.id.iv_sign_close);
        assertEquals(0.5f, sign.getWindow().getAttributes().alpha, 0);
        tap(signed, R.id.iv_sign_close);
        assertClosed(sign);
        PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Screens.click(me.findViewById(R.id.bt_persion_back));
        tap(popup(R.id.tv_app_down), R.id.tv_app_down);
        assertClosed(me);
        assertFalse(me.isFinishing() || UserUtils.token().isEmpty());
    }

    @Test
    public void withdrawingLessThanThirtyShowsTheNoticeWhoseButtonGoesHome() {
        signUp();
        MemberGetCashActivity cash = Robolectric.buildActivity(MemberGetCashActivity.class).setup().get();
        waitShows(cash, "0.00");
        Screens.click(cash.findViewById(R.id.bt_member_getcash));
        MemberReflectActivity reflect = follow(cash, MemberReflectActivity.class).get();
        Screens.click(reflect.findViewById(R.id.bt_member_reflect_commit));
        ShareTest.Ear ear = new ShareTest.Ear();
        EventBus.getDefault().register(ear);
        tap(popup(R.id.bt_jump_home), R.id.bt_jump_home);
        assertEquals(List.of("9"), ear.heard);
        assertTrue(reflect.isFinishing());
        assertEquals(9, shadowOf(reflect).getResultCode());
    }

    @Test
    public void withdrawingFirstBindsWeChatThenSendsTheAmountToTheStandIn() {
        String phone = signUp();
        installWeChat();
        Intent asCash = new Intent(RuntimeEnvironment.getApplication(), MemberReflectActivity.class).putExtra("money", "50.00");
        MemberReflectActivity reflect = Robolectric.buildActivity(MemberReflectActivity.class, asCash).setup().get();
        Screens.waitFor(() -> {
            Screens.click(reflect.findViewById(R.id.bt_member_reflect_commit));
            return showing(R.id.bt_member_bindwechat_ok);
        });
        View bind = popup(R.id.bt_member_bindwechat_ok);
        assertEquals(View.INVISIBLE, bind.findViewById(R.id.tv_getcash_wechat_nick).getVisibility());
        tap(bind, R.id.bt_member_bindwechat_ok);
        SendAuth.Req asked = new SendAuth.Req(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx" + phone;
        answer.state = asked.state;
        weChatAnswers(WXEntryActivity.class, answer);
        BindPhoneActivity bindPhone = follow(reflect, BindPhoneActivity.class).get();
        ((EditText) bindPhone.findViewById(R.id.et_bind_phone)).setText(phone);
        Screens.click(bindPhone.findViewById(R.id.tv_send_code));
        Screens.waitFor(() -> !Backend.smsCode(phone).isEmpty());
        ((EditText) bindPhone.findViewById(R.id.et_bind_code)).setText(Backend.smsCode(phone));
        Screens.click(bindPhone.findViewById(R.id.bt_bind));
        Screens.waitFor(() -> Screens.shows(bind, "您已经绑定成功") && Screens.shows(bind, "确认并提现"));
        tap(bind, R.id.bt_member_bindwechat_ok);
        Screens.click(reflect.findViewById(R.id.bt_member_reflect_commit));
        View confirm = popup(R.id.bt_commit);
        assertTrue(Screens.shows(confirm, "预计到账:    50.00元"));
        tap(confirm, R.id.bt_commit);
        Screens.waitFor(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertClosed(reflect);
    }

    /** Waits for the latest popup to show, holding the view; its content. */
    static View popup(int id) {
        Screens.waitFor(() -> showing(id));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean showing(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
    }

    static void tap(View popup, int id) {
        Screens.click(popup.findViewById(id));
    }

    /** The latest popup is gone and the screen behind it no longer dimmed. */
    static void assertClosed(Activity behind) {
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1f, behind.getWindow().getAttributes().alpha, 0);
    }
}
