/*
 * Covers two popups over MainActivity. The first is the gift popup shown on opening, whose logo
 * click starts WeChatLoginActivity for a result. The second is FreeInvatePlusPopwindow, which the
 * test builds and shows itself over the main screen's root with an empty ShareBean. Each click on
 * an invite popup dismisses or replaces it, so a second popup is shown for the second path.
 */
package com.raltavo.youxuan.free;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.freedaily.dialog.FreeInvatePlusPopwindow;
import com.raltavo.youxuan.member.activity.MemberWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The new-user gift popup MainActivity shows when the stand-in says so, and the invite-Plus popup (which no screen creates). */
public class FreePopupsTest extends AppTest {
    @Test
    public void giftPopupSignsInAndInvitePopupSharesOrOpensPlusPage() {
        MainActivity main = open(MainActivity.class);
        click(popup(R.id.iv_logo));
        // The popup starts login with startActivityForResult, so the check reads the next
        // for-result start, which also carries the request code.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WeChatLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(17, login.requestCode);

        new FreeInvatePlusPopwindow().show(root(main), main, new ShareBean());
        click(popup().getContentView().findViewById(R.id.tv_more));
        // The ShareBean passed in is empty, and the expected page URL ends with an empty plusCode
        // parameter.
        assertEquals("http://mall.example//plus/pullPlus.html?plusCode=", started(MemberWebViewActivity.class).getIntent().getStringExtra("url"));
        new FreeInvatePlusPopwindow().show(root(main), main, new ShareBean());
        // The invite button swaps in the share choices, so the next popup lookup must find
        // ll_wechat before it is clicked.
        click(popup().getContentView().findViewById(R.id.tv_invate));
        assertNotNull(popup().getContentView().findViewById(R.id.ll_wechat));
        click(popup().getContentView().findViewById(R.id.ll_wechat));
        // The test environment has no WeChat client installed, so the share path ends in this
        // toast rather than a share.
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"));
    }
}
