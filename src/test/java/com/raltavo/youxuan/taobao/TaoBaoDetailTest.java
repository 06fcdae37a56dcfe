/*
 * Walks one Taobao goods detail screen through its whole flow as a signed-in user. It waits for
 * the name, the description images and the guess-you-like list, then toggles the collection and
 * checks it against the collections endpoint. Next it authorizes Taobao through a web page, shares
 * and buys. The order matters: before authorization, the share button opens an authorization popup
 * instead of FansTaoBaoShareActivity, and signing in as another user brings that popup back.
 */
package com.raltavo.youxuan.taobao;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.TaoBaoAuthInterface;
import com.raltavo.youxuan.taobao.activity.FansTaoBaoShareActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoAutoWebViewActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** Taobao goods detail: name, prices, coupon, description images, guess-you-like; collect; Taobao sign-in, then share and buy. */
public class TaoBaoDetailTest extends AppTest {
    @Test
    public void showsGoodsCollectsAuthorizesSharesAndBuys() {
        signIn("13310000003", "");
        TaoBaoGoodDetailActivity detail = start(TaoBaoGoodDetailActivity.class, new Intent(app(), TaoBaoGoodDetailActivity.class).putExtra("goods_id", 560001L));
        View root = root(detail);
        ViewGroup description = detail.findViewById(R.id.ll_good_detail_con);
        RecyclerView like = detail.findViewById(R.id.recycleview);
        // Waits for three description images and two guess-you-like rows.
        waitFor(() -> shows(root, "针织开衫 女春秋外搭") && description.getChildCount() == 3 && like.getAdapter().getItemCount() == 2);
        // 79.0 is the 99.0 price less the 20.00 coupon.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("79.0", "20.00元优惠券", "原价：¥99.0元")));
        assertTrue(shows(like, "高腰阔腿裤 垂感"));

        TextView collected = detail.findViewById(R.id.tv_goods_detail_collection);
        // Path of the signed-in user's Taobao collections, queried directly to see what the server
        // stored.
        String mine = "/app/tk/v2/getAllCommodityCollectById?platform=taobao&token=" + UserUtils.token();
        click(detail.findViewById(R.id.ll_goods_detail_collect));
        waitFor(() -> "已收藏".equals(text(collected)));
        assertTrue(ask(mine).contains("\"goods_id\":560001"));
        // The second click removes the goods from the collection again.
        click(detail.findViewById(R.id.ll_goods_detail_collect));
        waitFor(() -> "未收藏".equals(text(collected)));
        assertFalse(ask(mine).contains("\"goods_id\":560001"));

        click(detail.findViewById(R.id.ll_share));
        // An unauthorized user gets a popup, and its button starts the authorization web page.
        click(popup(R.id.tv_authorization).findViewById(R.id.tv_authorization));
        TaoBaoAutoWebViewActivity auth = started(TaoBaoAutoWebViewActivity.class);
        WebView page = auth.findViewById(R.id.web_web_normal);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://app-host.example/get-weixin-code.html?token=" + UserUtils.token() + "&"));
        // The server drops the trailing slash and finds the user by this token. The call marks
        // that user as Taobao-authorized before the JavaScript confirm closes the page.
        assertTrue(ask("/app/tk/taobao/limit/login/?code=tb1&token=" + UserUtils.token()).contains("淘宝授权成功"));
        ((TaoBaoAuthInterface) shadowOf(page).getJavascriptInterface("CSYXApp")).clickConfirm("");
        assertTrue(auth.isFinishing());

        click(detail.findViewById(R.id.ll_share));
        assertEquals(560001L, started(FansTaoBaoShareActivity.class).getIntent().getLongExtra("goods_id", 0));
        click(detail.findViewById(R.id.ll_buy));
        // Buying fires an ACTION_VIEW intent. The coupon URL's pid is 8888_ plus the user's id,
        // here 1013.
        Intent taobao = next(i -> true);
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        assertEquals("https://shop.example/tb/coupon.html?itemId=560001&pid=8888_1013", taobao.getDataString());

        // Switching to a user not yet authorized makes share ask for authorization again, with
        // that user's token in the URL.
        signIn("13310000001", "");
        click(detail.findViewById(R.id.ll_share));
        click(popup(R.id.tv_authorization).findViewById(R.id.tv_authorization));
        WebView next = started(TaoBaoAutoWebViewActivity.class).findViewById(R.id.web_web_normal);
        assertTrue(shadowOf(next).getLastLoadedUrl().startsWith("https://app-host.example/get-weixin-code.html?token=" + UserUtils.token() + "&"));
    }
}
