package com.raltavo.youxuan.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.free.PhoneTest;
import com.raltavo.youxuan.free.SignIn;
import com.raltavo.youxuan.taobao.activity.PhotoViewActivity;
import com.raltavo.youxuan.taobao.activity.PlusTaoBaoShareActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Plus share composer: text and pictures from the stand-in, the invite-code line, shares to WeChat of one picture and of two, a picture in the viewer. */
public class ShareComposerTest extends PhoneTest {
    @Test
    public void buildsTextAndPicturesSharesToWeChatAndOpensPhoto() {
        SignIn.as("13310000004", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlusTaoBaoShareActivity.class).putExtra("goods_id", 560007L);
        PlusTaoBaoShareActivity share = Robolectric.buildActivity(PlusTaoBaoShareActivity.class, intent).setup().get();
        EditText text = share.findViewById(R.id.tv_hua);
        RecyclerView pictures = share.findViewById(R.id.recycleview);
        Screens.waitFor(() -> text.getText().toString().startsWith("手机壳 透明气囊 淘宝款 券后¥") && pictures.getChildCount() == 2);
        Screens.click(((ViewGroup) share.findViewById(R.id.ll_taobao_choice)).getChildAt(2));
        assertTrue(text.getText().toString().endsWith("\n邀请码：YX1014"));

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.shared = null;
        Screens.click(share.findViewById(R.id.ll_wechat));
        Screens.waitFor(() -> wechat.shared != null && wechat.shared.get("imageData") instanceof Bitmap);
        assertEquals(Platform.SHARE_IMAGE, wechat.shared.get("shareType"));
        Screens.waitFor(() -> ask("/app/tk/v2/getUserIntegral?token=" + UserUtils.token()).contains("分享商品得积分"));

        Screens.click(pictures.getChildAt(1).findViewById(R.id.iv_tao_choice));
        Screens.click(share.findViewById(R.id.ll_wechat));
        Screens.waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tv_openwechat) != null);
        Screens.click(popup().getContentView().findViewById(R.id.tv_openwechat));
        assertEquals("请安装微信app", ShadowToast.getTextOfLatestToast());

        Screens.click(pictures.getChildAt(1));
        PhotoViewActivity viewer = started(PhotoViewActivity.class);
        assertTrue(Screens.shows(viewer.getWindow().getDecorView(), "2/2"));
    }

}
