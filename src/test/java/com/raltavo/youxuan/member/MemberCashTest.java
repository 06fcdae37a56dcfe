/*
 * Runs one withdrawal end to end for the SAVER account. The first commit asks to bind WeChat, and
 * the bind goes through the WeChat auth request and the phone-binding screen. The second commit
 * withdraws the whole balance, and the result is handed back to the cash screen. The test then
 * reuses the same withdraw intent to check that a repeat is refused once the balance is zero, and
 * opens a fresh one to check the zero-balance popup and its home jump. Each step relies on the
 * balance left by the one before.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.member.activity.MemberReflectActivity;
import com.raltavo.youxuan.member.activity.MemberRelectSucessActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import standin.Backend;

/** Withdrawal of the seed member 钱多多 (balance 66.00, WeChat not yet bound): binding WeChat through its sign-in with state 7, then the transfer; the withdrawal popups and their buttons. */
public class MemberCashTest extends MemberAppTest {
    @Test
    public void withdrawalBindsWeChatThenLowersTheBalanceAndAStaleOrSmallOneIsRefused() {
        signIn(SAVER, "");
        installWeChat();
        MemberGetCashActivity cash = start(MemberGetCashActivity.class, new Intent(app(), MemberGetCashActivity.class).putExtra("type", "regular"));
        TextView balance = cash.findViewById(R.id.tv_member_getcash_money);
        waitFor(() -> "66.00".equals(text(balance)));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.ll_member_empty).getVisibility());
        click(cash.findViewById(R.id.bt_member_getcash));
        // The cash screen starts the withdraw screen for a result. That intent is kept so it can
        // later carry the result back and open the stale attempt.
        Intent toReflect = shadowOf(cash).getNextStartedActivityForResult().intent;
        MemberReflectActivity reflect = start(MemberReflectActivity.class, toReflect);
        assertEquals("66.00", text(reflect.findViewById(R.id.tv_member_money_all)));
        pass(1000);

        click(reflect.findViewById(R.id.bt_member_reflect_commit));
        View bind = popup(R.id.bt_member_bindwechat_ok);
        assertEquals(View.INVISIBLE, bind.findViewById(R.id.tv_getcash_wechat_nick).getVisibility());
        click(bind.findViewById(R.id.bt_member_bindwechat_ok));
        // The auth request is picked out from the started intents by the WeChat entry package. It
        // is then rebuilt from its extras into a SendAuth.Req so the state it carries can be read.
        Intent toWeChat = next(i -> i.getComponent() != null && MMessageActV2.MM_ENTRY_PACKAGE_NAME.equals(i.getComponent().getPackageName()));
        SendAuth.Req asked = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("7", asked.state);
        // The answer carries a code made unique per run by nanoTime, and it echoes back the same
        // state the request carried.
        weChatAnswers("wx-saver-" + System.nanoTime(), asked.state);
        BindPhoneActivity phone = started(BindPhoneActivity.class);
        type(phone, R.id.et_bind_phone, SAVER);
        click(phone.findViewById(R.id.tv_send_code));
        // The SMS code exists only after the send tap has reached Backend, so the wait polls until
        // the code is non-empty before typing it.
        waitFor(() -> !Backend.smsCode(SAVER).isEmpty());
        type(phone, R.id.et_bind_code, Backend.smsCode(SAVER));
        click(phone.findViewById(R.id.bt_bind));
        waitFor(() -> "钱多多".equals(text(reflect.findViewById(R.id.tv_member_nick))));
        // After binding, the same popup stays open with new text and a new button label. Tapping
        // that button then continues the withdrawal.
        assertEquals("您已经绑定成功", text(bind.findViewById(R.id.tv_getcash_des)));
        assertTrue(shows(bind, "确认并提现"));
        click(bind.findViewById(R.id.bt_member_bindwechat_ok));
        assertClosed(reflect);

        click(reflect.findViewById(R.id.bt_member_reflect_commit));
        View confirm = popup(R.id.bt_commit);
        assertTrue(texts(confirm).containsAll(List.of("到账微信:   钱多多", "预计到账:    66.00元")));
        click(confirm.findViewById(R.id.bt_commit));
        waitFor(reflect::isFinishing);
        MemberRelectSucessActivity done = started(MemberRelectSucessActivity.class);
        assertEquals("预计到账66.00元", text(done.findViewById(R.id.tv_member_getcash_sucess_cancash)));
        // Robolectric does not pass results between activities by itself. The withdraw screen's
        // result is therefore delivered to the cash screen with the original request intent, and
        // the cash screen then refreshes to a zero balance and shows the withdrawn amount.
        shadowOf(cash).receiveResult(toReflect, Activity.RESULT_OK, shadowOf(reflect).getResultIntent());
        waitFor(() -> "0.00".equals(text(balance)) && shows(root(cash), "¥66.00"));
        assertEquals("66.00", text(cash.findViewById(R.id.tv_member_getcash_total)));

        // The intent that opened the first withdrawal is reused after the balance has reached
        // zero. The refusal comes back as a toast and the screen is not finished.
        MemberReflectActivity stale = start(MemberReflectActivity.class, toReflect);
        waitFor(() -> "钱多多".equals(text(stale.findViewById(R.id.tv_member_nick))));
        click(stale.findViewById(R.id.bt_member_reflect_commit));
        click(popup(R.id.bt_commit).findViewById(R.id.bt_commit));
        waitFor(() -> "提现金额超过可提现余额".equals(toast()));
        assertFalse(stale.isFinishing());
        assertClosed(stale);

        click(cash.findViewById(R.id.bt_member_getcash));
        // A fresh request from the cash screen now carries the zero balance. Committing it shows
        // the jump-home popup instead of the confirmation.
        MemberReflectActivity small = start(MemberReflectActivity.class, shadowOf(cash).getNextStartedActivityForResult().intent);
        assertEquals("0.00", text(small.findViewById(R.id.tv_member_money_all)));
        click(small.findViewById(R.id.bt_member_reflect_commit));
        View jump = popup(R.id.bt_jump_home);
        assertTrue(texts(jump).contains("jump home"));
        assertFalse(small.isFinishing());
        // The listener is registered on the default EventBus before the tap, so it records
        // whatever the tap posts. The tap must post exactly the string 9, finish the screen and
        // set result code 9.
        Ear ear = new Ear();
        EventBus.getDefault().register(ear);
        click(jump.findViewById(R.id.bt_jump_home));
        assertEquals(List.of("9"), ear.heard);
        assertTrue(small.isFinishing());
        assertEquals(9, shadowOf(small).getResultCode());
    }
}
