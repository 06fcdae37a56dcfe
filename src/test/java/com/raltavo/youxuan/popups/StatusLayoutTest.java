/*
 * Exercises the status layout through two screens. A notice detail asked for a pushId that fails
 * to load shows the error with a retry button. Retrying passes through the loading state and back
 * to the error, with the content hidden. A new user's order list shows the empty state with its
 * two lines.
 */
package com.raltavo.youxuan.popups;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.NoticationDetailActivity;
import com.raltavo.youxuan.my.OrderListActivity;

import org.junit.Test;

/** Issue 15, job 4: view.StausLayout's states as its screens drive them (its content state: the payment tests' order list). */
public class StatusLayoutTest extends AppTest {
    @Test
    public void aFailedLoadShowsTheErrorWhoseRetryLoadsAgainAndNoOrdersShowTheEmptyState() {
        // pushId 999999 is used as an id whose load fails, which brings up the retry view.
        NoticationDetailActivity detail = start(NoticationDetailActivity.class, new Intent(app(), NoticationDetailActivity.class).putExtra("pushId", 999999));
        View retry = detail.findViewById(R.id.tv_nonet_choice), content = detail.findViewById(R.id.ll_cotent);
        waitFor(retry::isShown);
        retry.performClick();
        // Right after the retry click, the loading state replaces the error.
        assertTrue(waiting(detail) && !retry.isShown());
        waitFor(retry::isShown);
        assertTrue(!content.isShown() && !waiting(detail));

        signIn(newPhone("177"), "YX1001");
        waitShows(open(OrderListActivity.class), "当前暂无任何订单", "快去浏览更多商品吧");
    }

    /**
     * Loading counts as shown when the text loading appears anywhere under the screen's root.
     */
    static boolean waiting(Activity a) {
        return shows(root(a), "loading");
    }
}
