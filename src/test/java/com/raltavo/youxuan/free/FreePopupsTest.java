package com.raltavo.youxuan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.freedaily.dialog.FreeInvatePlusPopwindow;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The new-user gift popup MainActivity shows when the stand-in says so, and the invite-Plus popup (which no screen creates). */
public class FreePopupsTest extends PhoneTest {
    @Test
    public void giftPopupSignsInAndInvitePopupSharesOrOpensPlusPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.iv_logo) != null);
        Screens.click(popup().getContentView());
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WeChatLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(17, login.requestCode);

        new FreeInvatePlusPopwindow().show(main.getWindow().getDecorView(), main, new ShareBean());
        PopupWindow invite = popup();
        Screens.click(invite.getContentView().findViewById(R.id.tv_more));
        assertEquals("http://mall.example//plus/pullPlus.html?plusCode=", started(MemberWebViewActivity.class).getIntent().getStringExtra("url"));
        new FreeInvatePlusPopwindow().show(main.getWindow().getDecorView(), main, new ShareBean());
        Screens.click(popup().getContentView().findViewById(R.id.tv_invate));
        assertNotNull(popup().getContentView().findViewById(R.id.ll_wechat));
        Screens.click(popup().getContentView().findViewById(R.id.ll_wechat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

}
