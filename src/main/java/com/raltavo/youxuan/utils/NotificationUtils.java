/*
 * Builds and posts push notifications from a PushBean. Tapping one opens the login screen when no
 * token is stored, or the message screen with the push type when one is. On API 26 and later it
 * creates notification channels and uses a channel builder; below that it uses the compat builder
 * and adds the default sound. The NotificationManager is kept in a static field filled by
 * getManager, which the static cancel method reuses, and notifications are posted and cancelled by
 * push id.
 */
package com.raltavo.youxuan.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.NoticationMessageActivity;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.bean.PushBean;
import com.raltavo.youxuan.dao.LoginDao;

/**
 * 通知栏
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * Id and name of the channel made by createNotificationChannel; getChannelNotification creates
     * and posts on a separate channel whose id is 1.
     */
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";
    /**
     * Static, so cancelNotication can reach it without an instance; it stays null until some send
     * has gone through getManager.
     */
    private static NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * Creating a channel whose id already exists leaves a single channel, so calling this on every
     * send does not add duplicates.
     */
    @TargetApi(26)
    public void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(id,
                name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return manager;
    }

    @SuppressLint("NewApi")
    public Notification.Builder getChannelNotification(PushBean pushBean, final Context context) {
        // The token comes from the stored login record, and either a null record or an empty token
        // counts as logged out.
        String token = null;
        LoginDao loginDao = UserUtils.getInstance();
        if (loginDao != null) {
            token = loginDao.token;
        }
        Intent intent;
        //判断是否登录 , 跳转到相应页面
        if (TextUtils.isEmpty(token)) {
            intent = new Intent(context, WeChatLoginActivity.class);
        } else {
            intent = new Intent(context, NoticationMessageActivity.class);
            intent.putExtra("type", pushBean.getPushType());
        }
        //绑定点击事件
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //创建渠道
        NotificationChannel channel = new NotificationChannel("1", context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // Channel 1 is named after the app and set to high importance, with vibration, lights, a
        // badge and Do Not Disturb bypass; the system keeps these behaviour settings from the
        // first creation of the channel.
        channel.enableVibration(true);
        channel.enableLights(true);
        channel.setBypassDnd(true);//绕过免打扰
        channel.setShowBadge(true);//角标
        channel.setLightColor(Color.parseColor("#F26343"));
        // A local manager registers the channel here; the static field that sendNotification uses
        // was already set through createNotificationChannel.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        //所使用的构建器
        Notification.Builder builder=new Notification.Builder(this, "1");
        builder.setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getContent())
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.app_icon)
                .setAutoCancel(true);
        return builder;
    }


    /**
     * Repeats the login check and tap target of getChannelNotification for devices below API 26.
     */
    public NotificationCompat.Builder getNotification_25(PushBean pushBean, Context context) {
        String token = null;
        LoginDao loginDao = UserUtils.getInstance();
        if (loginDao != null) {
            token = loginDao.token;
        }
        Intent intent;
        //判断是否登录 , 跳转到相应页面
        if (TextUtils.isEmpty(token)) {
            intent = new Intent(context, WeChatLoginActivity.class);
        } else {
            intent = new Intent(context, NoticationMessageActivity.class);
            intent.putExtra("type", pushBean.getPushType());
        }
        //绑定点击事件
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Both builders use request code 0 with FLAG_UPDATE_CURRENT, so a new notification
        // overwrites the extras of an earlier pending intent to the same activity, and tapping an
        // older message then carries the newest type.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getContent())
                .setSmallIcon(R.mipmap.app_icon)//图标
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);//点击
    }

    /**
     * 发送通知
     *
     * @param context
     */
    public void sendNotification(PushBean pushBean, Context context) {
        // createNotificationChannel must run first, because its call to getManager fills the
        // static manager that the next lines use directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = getChannelNotification(pushBean, context).build();
            manager.notify(pushBean.getPushId(), notification);
        } else {
            Notification notification = getNotification_25(pushBean, context).build();
            // The OR adds the default sound while keeping any defaults already set.
            notification.defaults |= Notification.DEFAULT_SOUND;
            getManager().notify(pushBean.getPushId(), notification);
        }
    }

    /**
     * 取消通知
     *
     * @param id 取消通知id
     */
    public static void cancelNotication(int id) {
        // Cancels only after some instance has sent a notification; otherwise the call does
        // nothing.
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
