package com.raltavo.youxuan.popups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.payment.PayAppTest;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 15, job 1: pushes delivered as JPush delivers them, to the receiver the manifest registers. */
public class PushTest extends PayAppTest {
    @Test
    public void aMessagePushNotifiesAndOpensTheMessageCentreAndAnOpenedGoodsPushOpensThatGoods() {
        signUp();
        Application app = RuntimeEnvironment.getApplication();
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "{\"pushId\":7,\"pushType\":1,\"content\":\"新的官方公告\"}");
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("收到推送", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新的官方公告", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NoticationMessageActivity centre = Robolectric.buildActivity(NoticationMessageActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.pager)).getCurrentItem());

        jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"goodsId\":\"" + GIFT_ID + "\",\"platform\":\"pdd\"}");
        Intent open = shadowOf(app).getNextStartedActivity();
        waitShows(Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get(), GIFT);
        jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"goodsId\":\"560001\",\"platform\":\"taobao\"}");
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(TaoBaoGoodDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(560001L, open.getLongExtra("goods_id", 0));
    }

    /** JPush's broadcast to the app: its action, the app's package as category, the message in its extra. */
    static void jpush(String action, String extra, String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName()).putExtra(extra, json).putExtra(JPushInterface.EXTRA_TITLE, "收到推送"));
        Screens.idle();
    }
}
