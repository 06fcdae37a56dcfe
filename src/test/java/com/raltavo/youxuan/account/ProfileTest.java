/*
 * Signs in, goes from the My tab to the profile screen, edits the nickname and the WeChat id on
 * their own screens, and then signs out from the profile screen. The profile screen is kept under
 * an ActivityController so it can be paused and resumed to pick up the saved values.
 */
package com.raltavo.youxuan.account;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.UpdateNickActivity;
import com.raltavo.youxuan.activity.WeChatNumberActivity;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The profile screen of a signed-in user: its data, the nickname and WeChat id screens, sign-out (its update check: popups.UpdateTest). */
public class ProfileTest extends AppTest {
    @Test
    public void profileShowsEditsAndSignsOut() {
        String phone = signIn(newPhone("158345"), "YX1006");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.ll_main_me));
        click(main.findViewById(R.id.rl_user_login));
        // The intent recorded for PersonalActivity is started by hand so that its controller can
        // later drive pause and resume.
        ActivityController<PersonalActivity> pc = Robolectric.buildActivity(PersonalActivity.class, next(to(PersonalActivity.class))).setup();
        PersonalActivity me = pc.get();
        TextView nick = me.findViewById(R.id.tv_persion_nick), wechat = me.findViewById(R.id.tv_persion_wechat);
        // The default nickname is "用户" followed by the phone number from index 7 on. For
        // 15834512345 that gives "用户2345".
        waitFor(() -> ("用户" + phone.substring(7)).equals(text(nick)));
        assertEquals("未填写", text(wechat));

        click(me.findViewById(R.id.ll_persion_nick));
        UpdateNickActivity edit = started(UpdateNickActivity.class);
        EditText field = edit.findViewById(R.id.et_update_nick);
        // The edit field starts filled with the current nickname.
        assertEquals(text(nick), text(field));
        field.setText("小橙子");
        click(edit.findViewById(R.id.tv_update_nick_save));
        // Finishing is the sign that the save reply has arrived.
        waitFor(edit::isFinishing);
        click(me.findViewById(R.id.ll_persion_wechat));
        WeChatNumberActivity wx = started(WeChatNumberActivity.class);
        type(wx, R.id.et_update_nick, "orange_2024");
        click(wx.findViewById(R.id.tv_update_nick_save));
        waitFor(wx::isFinishing);
        // The test relies on the profile screen reloading the user when it resumes. Without this
        // step the old values would stay on screen.
        pc.pause().resume();
        waitFor(() -> "小橙子".equals(text(nick)) && "orange_2024".equals(text(wechat)));

        click(me.findViewById(R.id.bt_persion_back));
        // In the popup shown on back, tapping tv_app_cancel is what leads to the signed-out state
        // checked below: an empty token and "登录" on the My tab.
        click(popup().getContentView().findViewById(R.id.tv_app_cancel));
        waitFor(me::isFinishing);
        assertEquals("", UserUtils.token());
        assertEquals("登录", text(main.findViewById(R.id.tv_me_name)));
    }
}
