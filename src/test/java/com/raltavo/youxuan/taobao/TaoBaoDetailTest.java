package com.raltavo.youxuan.taobao;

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

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.free.PhoneTest;
import com.raltavo.youxuan.free.SignIn;
import com.raltavo.youxuan.listener.TaoBaoAuthInterface;
import com.raltavo.youxuan.taobao.activity.FansTaoBaoShareActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoAutoWebViewActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Taobao goods detail: name, prices, coupon, description images, guess-you-like; collect; Taobao sign-in, then share and buy. */
public class TaoBaoDetailTest extends PhoneTest {
    @Test
    public void showsGoodsCollectsAuthorizesSharesAndBuys() {
        SignIn.as("13310000003", "");
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), TaoBaoGoodDetailActivity.class).putExtra("goods_id", 560001L);
        TaoBaoGoodDetailActivity detail = Robolectric.buildActivity(TaoBaoGoodDetailActivity.class, goods).setup().get();
        View root = detail.getWindow().getDecorView();
        ViewGroup description = detail.findViewById(R.id.ll_good_detail_con);
        RecyclerView like = detail.findViewById(R.id.recycleview);
        Screens.waitFor(() -> Screens.shows(root, "针织开衫 女春秋外搭") && description.getChildCount() == 3 && like.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("79.0", "20.00元优惠券", "原价：¥99.0元")));
        assertTrue(Screens.shows(like, "高腰阔腿裤 垂感"));

        TextView collected = detail.findViewById(R.id.tv_goods_detail_collection);
        String mine = "/app/tk/v2/getAllCommodityCollectById?platform=taobao&token=" + UserUtils.token();
        Screens.click(detail.findViewById(R.id.ll_goods_detail_collect));
        Screens.waitFor(() -> "已收藏".equals(collected.getText().toString()));
        assertTrue(ask(mine).contains("\"goods_id\":560001"));
        Screens.click(detail.findViewById(R.id.ll_goods_detail_collect));
        Screens.waitFor(() -> "未收藏".equals(collected.getText().toString()));
        assertFalse(ask(mine).contains("\"goods_id\":560001"));

        Screens.click(detail.findViewById(R.id.ll_share));
        Screens.waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tv_authorization) != null);
        Screens.click(popup().getContentView().findViewById(R.id.tv_authorization));
        TaoBaoAutoWebViewActivity auth = started(TaoBaoAutoWebViewActivity.class);
        WebView page = auth.findViewById(R.id.web_web_normal);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://app-host.example/get-weixin-code.html?token="));
        assertTrue(ask("/app/tk/taobao/limit/login/?code=tb1&token=" + UserUtils.token()).contains("淘宝授权成功"));
        ((TaoBaoAuthInterface) shadowOf(page).getJavascriptInterface("CSYXApp")).clickConfirm("");
        assertTrue(auth.isFinishing());

        Screens.click(detail.findViewById(R.id.ll_share));
        assertEquals(560001L, started(FansTaoBaoShareActivity.class).getIntent().getLongExtra("goods_id", 0));
        Screens.click(detail.findViewById(R.id.ll_buy));
        Intent[] taobao = new Intent[1];
        Screens.waitFor(() -> (taobao[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, taobao[0].getAction());
        assertEquals("https://shop.example/tb/coupon.html?itemId=560001&pid=8888_1013", taobao[0].getDataString());
    }

}
