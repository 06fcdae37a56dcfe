package com.raltavo.youxuan.payment;

import static org.junit.Assert.assertTrue;

import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.my.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 9, job 1: a new user takes the plus gift from the plus page into the cart and on to checkout; the order lands at the stand-in. */
public class PlusGiftCheckoutTest extends PayAppTest {
    @Test
    public void giftGoesFromItsDetailThroughTheCartToAnUnpaidOrder() {
        PaymentActivity pay = checkout();
        double sum = pay.getIntent().getDoubleExtra("sumPrice", -1);
        assertTrue(Screens.shows(root(pay), "支付宝支付" + sum + "元"));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitShows(orders, GIFT, "立即支付");
    }
}
