package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberReflectActivity;
import com.raltavo.youxuan.member.activity.MemberRelectSucessActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Withdrawal of the seed member 钱多多 (balance 66.00, WeChat not yet bound): binding WeChat through its sign-in with state 7, then the transfer. */
public class MemberCashTest extends MemberAppTest {
    @Test
    public void withdrawalBindsWeChatThenLowersTheBalanceAndAStaleOrSmallOneIsRefused() {
        signIn(SAVER);
        installWeChat();
        MemberGetCashActivity cash = start(MemberGetCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberGetCashActivity.class).putExtra("type", "regular"));
        TextView balance = cash.findViewById(R.id.tv_member_getcash_money);
        until(cash, () -> "66.00".equals(balance.getText().toString()));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.ll_member_empty).getVisibility());
        Screens.click(cash.findViewById(R.id.bt_member_getcash));
        Intent toReflect = shadowOf(cash).getNextStartedActivityForResult().intent;
        MemberReflectActivity reflect = start(MemberReflectActivity.class, toReflect);
        assertEquals("66.00", text(reflect, R.id.tv_member_money_all));
        settle();

        Screens.click(reflect.findViewById(R.id.bt_member_reflect_commit));
        PopupWindow bind = popup();
        Screens.click(bind.getContentView().findViewById(R.id.bt_member_bindwechat_ok));
        Intent toWeChat = nextStarted(i -> i.getComponent() != null && MMessageActV2.MM_ENTRY_PACKAGE_NAME.equals(i.getComponent().getPackageName()));
        SendAuth.Req asked = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("7", asked.state);
        weChatAnswers("wx-saver-" + System.nanoTime(), asked.state);
        BindPhoneActivity phone = start(BindPhoneActivity.class, nextStarted(i -> BindPhoneActivity.class.getName().equals(i.getComponent().getClassName())));
        ((EditText) phone.findViewById(R.id.et_bind_phone)).setText(SAVER);
        Screens.click(phone.findViewById(R.id.tv_send_code));
        until(phone, () -> !Backend.smsCode(SAVER).isEmpty());
        ((EditText) phone.findViewById(R.id.et_bind_code)).setText(Backend.smsCode(SAVER));
        Screens.click(phone.findViewById(R.id.bt_bind));
        until(reflect, () -> "钱多多".equals(text(reflect, R.id.tv_member_nick)));
        assertEquals("您已经绑定成功", ((TextView) bind.getContentView().findViewById(R.id.tv_getcash_des)).getText().toString());

        Screens.click(reflect.findViewById(R.id.bt_member_reflect_commit));
        PopupWindow confirm = popup();
        assertTrue(Screens.texts(confirm.getContentView()).contains("到账微信:   钱多多"));
        Screens.click(confirm.getContentView().findViewById(R.id.bt_commit));
        until(reflect, reflect::isFinishing);
        MemberRelectSucessActivity done = start(MemberRelectSucessActivity.class, nextStarted(i -> MemberRelectSucessActivity.class.getName().equals(i.getComponent().getClassName())));
        assertEquals("预计到账66.00元", text(done, R.id.tv_member_getcash_sucess_cancash));
        shadowOf(cash).receiveResult(toReflect, Activity.RESULT_OK, shadowOf(reflect).getResultIntent());
        until(cash, () -> "0.00".equals(balance.getText().toString()) && Screens.shows(root(cash), "¥66.00"));
        assertEquals("66.00", text(cash, R.id.tv_member_getcash_total));

        MemberReflectActivity stale = start(MemberReflectActivity.class, toReflect);
        until(stale, () -> "钱多多".equals(text(stale, R.id.tv_member_nick)));
        Screens.click(stale.findViewById(R.id.bt_member_reflect_commit));
        Screens.click(popup().getContentView().findViewById(R.id.bt_commit));
        until(stale, () -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());

        Screens.click(cash.findViewById(R.id.bt_member_getcash));
        MemberReflectActivity small = start(MemberReflectActivity.class, shadowOf(cash).getNextStartedActivityForResult().intent);
        assertEquals("0.00", text(small, R.id.tv_member_money_all));
        Screens.click(small.findViewById(R.id.bt_member_reflect_commit));
        assertTrue(Screens.texts(popup().getContentView()).contains("jump home"));
        assertFalse(small.isFinishing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
