/*
 * Receives JPush broadcasts and acts according to the intent action. A custom message has its JSON
 * parsed into a PushBean and is passed to NotificationUtils as a notification only when its push
 * type is 1 or 2. A connection change stores the current registration ID through
 * SharePreferenceUtils under "jpush". A tapped notification has its extra JSON parsed into a
 * NoticationPushBean, and the detail screen is then chosen by platform. The received-notification
 * and registration-ID actions are matched but do nothing.
 */
package com.raltavo.youxuan.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.NoticationPushBean;
import com.raltavo.youxuan.bean.PushBean;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.utils.NotificationUtils;
import com.raltavo.youxuan.utils.SharePreferenceUtils;

public class JpushReceiver extends BroadcastReceiver {
    private SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        //通道消息
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            Bundle bundle = intent.getExtras();
            String extra = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            // Concatenating with "" turns a missing title into the text "null" rather than a null
            // reference.
            showNotication(context, extra, bundle.get(JPushInterface.EXTRA_TITLE)+"");
            //连接状态的信息
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            SharePreferenceUtils init = SharePreferenceUtils.init(context, "jpush");
            // The same concatenation stores "null" as text if the SDK returns no registration ID.
            init.setDeivceId(JPushInterface.getRegistrationID(context)+"");
            //点击了通知栏的消息
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {
                Bundle bundle = intent.getExtras();
                String bundleTitle = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Gson gson = new Gson();
                NoticationPushBean noticationPushBean = gson.fromJson(bundleTitle, NoticationPushBean.class);
                String goodsId = noticationPushBean.getGoodsId();
                // The goods id must be a decimal long. A null or non-numeric value throws
                // NumberFormatException here, so the catch below takes over and no screen opens.
                long goodsid = Long.parseLong(goodsId);
                // "pdd" opens GoodsDetailActivity and "taobao" opens TaoBaoGoodDetailActivity,
                // both with the same "goods_id" long extra. Any other platform value, including
                // null, opens nothing.
                if (TextUtils.equals(noticationPushBean.getPlatform(),"pdd")) {
                    Intent intent1 = new Intent(context, GoodsDetailActivity.class);
                    intent1.putExtra("goods_id", goodsid);
                    // A receiver's context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }else  if (TextUtils.equals(noticationPushBean.getPlatform(),"taobao")) {
                    Intent intent1 = new Intent(context, TaoBaoGoodDetailActivity.class);
                    intent1.putExtra("goods_id", goodsid);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }

            } catch (Exception e) {
                // Missing extras, malformed JSON and a bad goods id all end here with only a stack
                // trace.
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //接收到的通知
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        }
    }

    /**
     * Parses the message JSON, copies in the separately delivered title and forwards the bean only
     * for push types 1 and 2. Other types are parsed and then dropped.
     */
    public void showNotication(Context context, String json, String title) {
        Gson gson = new Gson();
        Log.i("wweewwewe", "" + json);
        PushBean pushBean = gson.fromJson(json, PushBean.class);
        pushBean.setTitle(title);
        if (pushBean.getPushType() == 1 || pushBean.getPushType() == 2) {
            NotificationUtils notificationUtils = new NotificationUtils(context);
            notificationUtils.sendNotification(pushBean,context);
        }
    }
}
