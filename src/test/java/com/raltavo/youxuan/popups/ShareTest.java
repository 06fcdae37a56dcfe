/*
 * Drives the goods detail's share sheet three times. First comes a WeChat friends share, checked
 * through the fields the ShareSDK platform recorded. Then a Moments share of a rendered picture,
 * and last a save to local storage whose file is decoded. An Ear registered with EventBus collects
 * the share event, and the test waits on it after each share. openSheet reopens the sheet before
 * every action, because each action leaves it closed.
 */
package com.raltavo.youxuan.popups;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static com.raltavo.youxuan.payment.PayAppTest.GIFT;
import static com.raltavo.youxuan.payment.PayAppTest.GIFT_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;

/** Issue 15, job 2: a goods shared from its detail to WeChat friends and moments through the share stand-in, and its snapshot saved. */
public class ShareTest extends AppTest {
    @Test
    public void goodsSharedToFriendsAndMomentsAndItsSnapshotSavedAsAnImageFile() {
        signIn(newPhone("177"), "YX1001");
        installWeChat();
        Ear ear = new Ear();
        // Registered before the first share, so that share's event is not missed.
        EventBus.getDefault().register(ear);
        Application app = app();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class).putExtra("goods_id", Long.parseLong(GIFT_ID)));
        waitShows(detail, GIFT);

        click(openSheet(detail).findViewById(R.id.ll_wechat));
        waitFor(() -> ear.heard.contains("share"));
        Platform friends = ShareSDK.getPlatform(Wechat.NAME);
        // The title joins the signed-in user's nick with the goods name. The text carries the
        // gift's after-coupon price, 37.9.
        assertEquals(UserUtils.nick() + "超值推荐 " + GIFT, friends.shared.get("title"));
        assertEquals(GIFT + "，券后仅需37.9元！", friends.shared.get("text"));
        assertEquals("http://img.shop.example/goods/" + GIFT_ID + ".png", friends.shared.get("imageUrl"));
        assertEquals(Platform.SHARE_WEBPAGE, friends.shared.get("shareType"));

        // Cleared so that the next wait sees only the Moments share's event, not the one left by
        // the friends share.
        ear.heard.clear();
        click(openSheet(detail).findViewById(R.id.ll_wechat_quan));
        waitFor(() -> ear.heard.contains("share"));
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        assertEquals(Platform.SHARE_IMAGE, moments.shared.get("shareType"));
        // The picture is rendered 375 dp wide, so its width in pixels follows the test screen's
        // density through dp2px.
        assertEquals(DensityUtil.dp2px(app, 375), ((Bitmap) moments.shared.get("imageData")).getWidth());

        click(openSheet(detail).findViewById(R.id.ll_save_local));
        assertEquals("保存成功", toast());
        File[] saved = new File(app.getExternalFilesDir(null), "youxuan").listFiles();
        // Exactly one file must sit in the youxuan folder under the app's external files, so this
        // save must be the only one written there.
        assertEquals(1, saved.length);
        assertEquals(DensityUtil.dp2px(app, 375), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    /** Taps share on the goods detail and waits for the share sheet. */
    static View openSheet(GoodsDetailActivity detail) {
        // The sheet is found by its WeChat item. It must show the earnings line before it is
        // returned.
        click(detail.findViewById(R.id.ll_share));
        View sheet = popup(R.id.ll_wechat);
        assertTrue(shows(sheet, "最低可赚"));
        return sheet;
    }
}
