/*
 * Opens the posters screen from the member centre and waits for two poster tabs. It selects the
 * second poster through its tab and checks that the cover flow and caption follow. It then saves
 * that poster, shares it through the WeChat option, and checks the parameters handed to ShareSDK.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;
import com.raltavo.youxuan.member.activity.MemberPostActivity;
import com.raltavo.youxuan.member.view.RecyclerCoverFlow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;

/** Posters: the stand-in's posters in the cover flow, a tab picks one, it is saved and shared to WeChat. */
public class MemberPostTest extends MemberAppTest {
    @Test
    public void aChosenPosterIsSavedAndHandedToTheShareService() {
        signIn(PLUS, "");
        installWeChat();
        MemberManageCenterActivity centre = open(MemberManageCenterActivity.class);
        MemberPostActivity a = follow(centre.findViewById(R.id.ll_member_manager_center_mypost), MemberPostActivity.class);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        TextView des = a.findViewById(R.id.tv_member_bottom_des);
        waitFor(() -> tabs.getTabCount() == 2 && "扫码注册领新人免单".equals(text(des)));
        assertEquals("邀请海报二", tabs.getTabAt(1).getText().toString());

        click(tabs.getTabAt(1).view);
        RecyclerCoverFlow flow = a.findViewById(R.id.cover_flow);
        // Selecting the tab must move the cover flow to position 1 and swap the caption text, so
        // all three conditions are awaited together.
        waitFor(() -> flow.getSelectedPos() == 1 && tabs.getSelectedTabPosition() == 1 && "一起省钱一起赚".equals(text(des)));

        // The save button is looked up inside the item view at position 1, so it saves the second
        // poster.
        View second = flow.getLayoutManager().findViewByPosition(1);
        click(second.findViewById(R.id.ll_member_post_save));
        waitFor(() -> "保存成功".equals(toast()));

        // Tapping the caption opens the share popup.
        click(des);
        click(popup().getContentView().findViewById(R.id.ll_wechat));
        // The shared field read from the WeChat platform must hold the second poster's image URL
        // and the image share type.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).shared;
        assertEquals("http://static.shop.example/poster/p2.png", shared.get("imageUrl"));
        assertEquals(Platform.SHARE_IMAGE, shared.get("shareType"));
    }
}
