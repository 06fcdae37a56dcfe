/*
 * Checks that checkout() ends on a payment screen whose Alipay label shows the order total, and
 * that the new order then appears unpaid in the order list.
 */
package com.raltavo.youxuan.payment;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertTrue;

import com.raltavo.youxuan.my.OrderListActivity;

import org.junit.Test;

/** Issue 9, job 1: a new user takes the plus gift from the plus page into the cart and on to checkout; the order lands at the stand-in. */
public class PlusGiftCheckoutTest extends PayAppTest {
    @Test
    public void giftGoesFromItsDetailThroughTheCartToAnUnpaidOrder() {
        PaymentActivity pay = checkout();
        // -1 is only the fallback for a missing sumPrice. The label must hold the double as Java
        // prints it, so 37.9 appears as 37.9 and 38 as 38.0.
        double sum = pay.getIntent().getDoubleExtra("sumPrice", -1);
        assertTrue(shows(root(pay), "支付宝支付" + sum + "元"));
        OrderListActivity orders = open(OrderListActivity.class);
        waitShows(orders, GIFT, "立即支付");
    }
}
