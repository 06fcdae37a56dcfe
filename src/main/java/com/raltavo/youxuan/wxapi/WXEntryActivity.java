/*
 * Handles the callbacks WeChat sends to the app, most importantly the login result. onCreate
 * registers on the default EventBus and passes the launching intent to the shared WeChat API,
 * which calls onReq or onResp. An auth response's code is posted to the login endpoint. The reply
 * either opens phone binding or stores a login record and broadcasts "bindsucess". A show-message
 * request posts "share", which this same activity receives in Event and uses to finish itself.
 */
package com.raltavo.youxuan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.raltavo.youxuan.activity.BindPhoneActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.WeiChatLoginBean;
import com.raltavo.youxuan.dao.DaoSession;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    public DaoSession daoSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = YouxuanApp.getDaoSession();
        // Registration must come before handleIntent so that a "share" event posted during the
        // callback already reaches Event; onDestroy undoes it so a finished activity gets no more
        // events.
        EventBus.getDefault().register(this);
        YouxuanApp.getWxInstance().handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        super.onGetMessageFromWXReq(msg);
    }

    /**
     * The event goes out before the superclass runs, and because this activity is subscribed,
     * Event finishes it on the main thread.
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        MessageEvent event = new MessageEvent();
        event.setMessage("share");
        EventBus.getDefault().post(event);
        super.onShowMessageFromWXReq(msg);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only login (SendAuth) responses trigger a server call; every response type still
        // finishes the activity.
        if (resp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) resp).code;
            String state = ((SendAuth.Resp) resp).state;
            getWXLogin(code, state);
        }
        // finish() runs right after enqueueing, so the login reply is handled asynchronously after
        // the activity has begun closing.
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        com.tencent.mm.opensdk.modelmsg.WXMediaMessage wxMsg = showReq.message;
        // Assumes the message carries a WXAppExtendObject; any other media object type throws
        // ClassCastException here.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
        finish();
    }

    public void getWXLogin(String code, String state) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/")
                .build();
        IRetrofit mApi = retrofit.create(IRetrofit.class);
        Map<String, Object> map = new HashMap<>();
        // Appending "" turns a null code into the string "null" rather than a null map value.
        map.put("code", code + "");
        // State "7" adds the bangding flag set to 1; any other state sends only the code.
        if (state.equals("7")) {
            map.put("bangding", 1);
        }
        Call<WeiChatLoginBean> weiChatLoginBeanCall = mApi.wxLogin(map);
        weiChatLoginBeanCall.enqueue(new Callback<WeiChatLoginBean>() {
            @Override
            public void onResponse(Call<WeiChatLoginBean> call, Response<WeiChatLoginBean> response) {
                // Unsuccessful HTTP replies and empty bodies are ignored with no feedback to the
                // user.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) //success
                    {
                        //就判断needBinding , true .
                        if (response.body().getEntity() != null) {
                            boolean needBinding = response.body().getEntity().isNeedBinding();
                            if (needBinding) {
                                Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                // The binding screen receives the profile id under the "data"
                                // extra.
                                intent.putExtra("data", response.body().getEntity().getProfileId());
                                startActivity(intent);
                            } else {
                                WeiChatLoginBean.EntityBean.UserExpandBean userExpand = response.body().getEntity().getUserExpand();
                                LoginDao loginDao = new LoginDao();
                                loginDao.nick = userExpand.getNickname();
                                loginDao.phone = userExpand.getMobile();
                                // Without a PddUserVO, invitation code, pid and userType stay
                                // unset on the stored record.
                                if (response.body().getEntity().getPddUserVO() != null) {
                                    loginDao.inivateCode = response.body().getEntity().getPddUserVO().getCode();
                                    int level = response.body().getEntity().getPddUserVO().getLevel();
                                    loginDao.pid = response.body().getEntity().getPddUserVO().getPid();
                                    // For example, level 0 maps to "fans" and level 2 maps to
                                    // "plus"; every non-zero level counts as "plus".
                                    if (level == 0) {
                                        loginDao.userType = "fans";
                                    } else {
                                        loginDao.userType = "plus";

                                    }
                                }
                                loginDao.token = response.body().getEntity().getToken();
                                String id = String.valueOf(response.body().getEntity().getUserExpand().getId());
                                loginDao.userId = "" + id;
                                // insertOrReplace overwrites any stored login row that has the
                                // same key, so a repeated login replaces the earlier record
                                // instead of adding a second one.
                                daoSession.insertOrReplace(loginDao);
                                MessageEvent event = new MessageEvent();
                                event.setMessage("bindsucess");
                                EventBus.getDefault().post(event);
                            }
                        }

                    } else {
                        // A reply whose isSuccess is false shows the server's own message as a
                        // toast.
                        ToastUtils.showToast(WXEntryActivity.this, response.body().message);

                    }
                }
            }

            @Override
            public void onFailure(Call<WeiChatLoginBean> call, Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only "share" closes the activity; the "bindsucess" event this class also posts reaches
        // here but is left for other subscribers.
        if (messageEvent.getMessage().equals("share")) {
            finish();
        }
    }
}
