/*
 * Signs in an existing account and drives the share composer for one taobao goods. Once loaded,
 * the composer fills in its text and two pictures, and one item of the choice row appends the
 * account's invite code. Sharing one picture goes to ShareSDK's WeChat platform, whose recorded
 * fields are read back. Two pictures go to friends through a popup that opens WeChat, and to
 * Moments through the system chooser.
 */
package com.raltavo.youxuan.taobao;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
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

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.taobao.activity.PhotoViewActivity;
import com.raltavo.youxuan.taobao.activity.PlusTaoBaoShareActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** The Plus share composer: text and pictures from the stand-in, the invite-code line, shares to WeChat of one picture and of two, two pictures to Moments, a picture in the viewer. */
public class ShareComposerTest extends AppTest {
    @Test
    public void buildsTextAndPicturesSharesToWeChatAndOpensPhoto() {
        // Signs in with an empty invite code; the account's own code, YX1014, is what the composer
        // adds below.
        signIn("13310000004", "");
        PlusTaoBaoShareActivity share = start(PlusTaoBaoShareActivity.class, new Intent(app(), PlusTaoBaoShareActivity.class).putExtra("goods_id", 560007L));
        EditText text = share.findViewById(R.id.tv_hua);
        RecyclerView pictures = share.findViewById(R.id.recycleview);
        // The text must begin with the goods title and the after-coupon price marker, and both
        // pictures must be laid out.
        waitFor(() -> text(text).startsWith("手机壳 透明气囊 淘宝款 券后¥") && pictures.getChildCount() == 2);
        // Child 2 of the choice row is the one that adds the invite-code line at the end of the
        // text.
        click(((ViewGroup) share.findViewById(R.id.ll_taobao_choice)).getChildAt(2));
        assertTrue(text(text).endsWith("\n邀请码：YX1014"));

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Cleared first, so the wait below sees only this share's recorded fields.
        wechat.shared = null;
        click(share.findViewById(R.id.ll_wechat));
        waitFor(() -> wechat.shared != null && wechat.shared.get("imageData") instanceof Bitmap);
        assertEquals(Platform.SHARE_IMAGE, wechat.shared.get("shareType"));
        // A share also earns points: the user's integral record, queried by path with the user's
        // token, must come to list the share entry.
        waitFor(() -> ask("/app/tk/v2/getUserIntegral?token=" + UserUtils.token()).contains("分享商品得积分"));

        // Selecting the second picture makes two chosen, which changes both share paths below.
        click(pictures.getChildAt(1).findViewById(R.id.iv_tao_choice));
        click(share.findViewById(R.id.ll_wechat));
        click(popup(R.id.tv_openwechat).findViewById(R.id.tv_openwechat));
        // With two pictures, a friends share goes through a popup. Tapping open there shows the
        // install-WeChat toast, because this test installs no WeChat.
        assertEquals("请安装微信app", toast());
        click(share.findViewById(R.id.ll_wechat_quan));
        // A Moments share of two pictures goes out as a system chooser wrapping a send-multiple
        // intent, whose stream list holds both pictures.
        Intent moments = next(i -> Intent.ACTION_CHOOSER.equals(i.getAction())).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, moments.getAction());
        assertEquals(2, moments.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Tapping the picture itself, not its choice box, opens the viewer on the second of two.
        click(pictures.getChildAt(1));
        PhotoViewActivity viewer = started(PhotoViewActivity.class);
        assertTrue(shows(root(viewer), "2/2"));
    }
}
