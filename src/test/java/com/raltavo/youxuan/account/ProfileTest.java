package com.raltavo.youxuan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.UpdateNickActivity;
import com.raltavo.youxuan.activity.WeChatNumberActivity;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile screen of a signed-in user: its data, the update check, the nickname and WeChat id screens, sign-out. */
public class ProfileTest extends AccountTest {
    @Test
    public void profileShowsEditsAndSignsOut() {
        String phone = signIn("158345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ll_main_me));
        Screens.click(main.findViewById(R.id.rl_user_login));
        ActivityController<PersonalActivity> pc = Robolectric.buildActivity(PersonalActivity.class, next(to(PersonalActivity.class))).setup();
        PersonalActivity me = pc.get();
        TextView nick = me.findViewById(R.id.tv_persion_nick), wechat = me.findViewById(R.id.tv_persion_wechat);
        Screens.waitFor(() -> ("用户" + phone.substring(7)).equals(nick.getText().toString()));
        assertEquals("未填写", wechat.getText().toString());
        Screens.click(me.findViewById(R.id.ll_person_update));
        Screens.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        UpdateNickActivity edit = follow(me.findViewById(R.id.ll_persion_nick), UpdateNickActivity.class);
        EditText field = edit.findViewById(R.id.et_update_nick);
        assertEquals(nick.getText().toString(), field.getText().toString());
        field.setText("小橙子");
        Screens.click(edit.findViewById(R.id.tv_update_nick_save));
        Screens.waitFor(edit::isFinishing);
        WeChatNumberActivity wx = follow(me.findViewById(R.id.ll_persion_wechat), WeChatNumberActivity.class);
        ((EditText) wx.findViewById(R.id.et_update_nick)).setText("orange_2024");
        Screens.click(wx.findViewById(R.id.tv_update_nick_save));
        Screens.waitFor(wx::isFinishing);
        pc.pause().resume();
        Screens.waitFor(() -> "小橙子".equals(nick.getText().toString()) && "orange_2024".equals(wechat.getText().toString()));

        Screens.click(me.findViewById(R.id.bt_persion_back));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(popup.findViewById(R.id.tv_app_cancel));
        Screens.waitFor(me::isFinishing);
        assertEquals("", UserUtils.token());
        assertEquals("登录", ((TextView) main.findViewById(R.id.tv_me_name)).getText().toString());
    }
}
