/*
 * Sends JPush broadcasts straight into the app and follows what they open. A received message must
 * post a notification keyed by its pushId, and tapping it opens the message centre on its second
 * page. An opened notification whose extra names a platform opens that platform's goods detail.
 * jpush() builds every broadcast the same way and idles the main looper, so the receiver has run
 * before the assertions.
 */
package com.raltavo.youxuan.popups;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static com.raltavo.youxuan.payment.PayAppTest.GIFT;
import static com.raltavo.youxuan.payment.PayAppTest.GIFT_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;

import org.junit.Test;

/** Issue 15, job 1: pushes delivered as JPush delivers them, to the receiver the manifest registers. */
public class PushTest extends AppTest {
    @Test
    public void aMessagePushNotifiesAndOpensTheMessageCentreAndAnOpenedGoodsPushOpensThatGoods() {
        signIn(newPhone("177"), "YX1001");
        Application app = app();
        // pushId 7 becomes the notification id read back on the next line. The title comes from
        // the EXTRA_TITLE that jpush() adds, not from the message JSON.
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "{\"pushId\":7,\"pushType\":1,\"content\":\"新的官方公告\"}");
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("收到推送", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新的官方公告", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved inside the notification's PendingIntent is started by hand to see where
        // a tap would lead.
        NoticationMessageActivity centre = start(NoticationMessageActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        // With pushType 1, the centre opens on pager index 1.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.pager)).getCurrentItem());

        // A pdd goods push starts GoodsDetailActivity, which must then load and show the gift for
        // GIFT_ID.
        jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"goodsId\":\"" + GIFT_ID + "\",\"platform\":\"pdd\"}");
        waitShows(start(GoodsDetailActivity.class, next(GoodsDetailActivity.class)), GIFT);
        jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"goodsId\":\"560001\",\"platform\":\"taobao\"}");
        // The taobao goods id arrives as a JSON string but must reach the detail as a long extra.
        // 0 is only the fallback for a missing extra.
        assertEquals(560001L, next(TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));
    }

    /** JPush's broadcast to the app: its action, the app's package as category, the message in its extra. */
    static void jpush(String action, String extra, String json) {
        // The app's package name goes in both as category and as explicit package, so the
        // broadcast reaches the app's own receiver. The same title extra rides on every push.
        app().sendBroadcast(new Intent(action).addCategory(app().getPackageName()).setPackage(app().getPackageName()).putExtra(extra, json).putExtra(JPushInterface.EXTRA_TITLE, "收到推送"));
        // Idling runs the receiver and whatever it posts before the caller checks the result.
        idle();
    }
}
