package com.raltavo.youxuan.popups;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.NoticationDetailActivity;
import com.raltavo.youxuan.my.OrderListActivity;
import com.raltavo.youxuan.payment.PayAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 15, job 4: view.StausLayout's states as its screens drive them (its content state: the payment tests' order list). */
public class StatusLayoutTest extends PayAppTest {
    @Test
    public void aFailedLoadShowsTheErrorWhoseRetryLoadsAgainAndNoOrdersShowTheEmptyState() {
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), NoticationDetailActivity.class).putExtra("pushId", 999999);
        NoticationDetailActivity detail = Robolectric.buildActivity(NoticationDetailActivity.class, unknown).setup().get();
        View retry = detail.findViewById(R.id.tv_nonet_choice), content = detail.findViewById(R.id.ll_cotent);
        until(retry::isShown);
        retry.performClick();
        assertTrue(waiting(detail) && !retry.isShown());
        until(retry::isShown);
        assertTrue(!content.isShown() && !waiting(detail));

        signUp();
        waitShows(Robolectric.buildActivity(OrderListActivity.class).setup().get(), "当前暂无任何订单", "快去浏览更多商品吧");
    }

    static boolean waiting(Activity a) {
        return Screens.shows(root(a), "loading");
    }
}
