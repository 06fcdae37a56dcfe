package com.raltavo.youxuan.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.payment.PayAppTest;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Issue 15, job 2: a goods shared from its detail to WeChat friends and moments through the share stand-in, and its snapshot saved. */
public class ShareTest extends PayAppTest {
    public static class Ear {
        public final List<String> heard = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            heard.add(event.getMessage());
        }
    }

    @Test
    public void goodsSharedToFriendsAndMomentsAndItsSnapshotSavedAsAnImageFile() {
        signUp();
        installWeChat();
        Ear ear = new Ear();
        EventBus.getDefault().register(ear);
        Application app = RuntimeEnvironment.getApplication();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("goods_id", Long.parseLong(GIFT_ID))).setup().get();
        waitShows(detail, GIFT);

        Screens.click(openSheet(detail).findViewById(R.id.ll_wechat));
        Screens.waitFor(() -> ear.heard.contains("share"));
        Platform friends = ShareSDK.getPlatform(Wechat.NAME);
        assertEquals(UserUtils.nick() + "超值推荐 " + GIFT, friends.shared.get("title"));
        assertEquals(GIFT + "，券后仅需37.9元！", friends.shared.get("text"));
        assertEquals("http://img.shop.example/goods/" + GIFT_ID + ".png", friends.shared.get("imageUrl"));
        assertEquals(Platform.SHARE_WEBPAGE, friends.shared.get("shareType"));

        ear.heard.clear();
        Screens.click(openSheet(detail).findViewById(R.id.ll_wechat_quan));
        Screens.waitFor(() -> ear.heard.contains("share"));
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        assertEquals(Platform.SHARE_IMAGE, moments.shared.get("shareType"));
        assertEquals(DensityUtil.dp2px(app, 375), ((Bitmap) moments.shared.get("imageData")).getWidth());

        Screens.click(openSheet(detail).findViewById(R.id.ll_save_local));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(app.getExternalFilesDir(null), "youxuan").listFiles();
        assertEquals(1, saved.length);
        assertEquals(DensityUtil.dp2px(app, 375), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    /** Taps share on the goods detail and waits for the share sheet. */
    static View openSheet(GoodsDetailActivity detail) {
        Application app = RuntimeEnvironment.getApplication();
        Screens.click(detail.findViewById(R.id.ll_share));
        Screens.waitFor(() -> {
            PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
            return sheet != null && sheet.isShowing();
        });
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(Screens.shows(sheet, "最低可赚"));
        return sheet;
    }
}
