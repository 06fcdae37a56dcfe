/*
 * Shares content through ShareSDK and records a completed share with the server. share turns a
 * ShareBean into ShareParams, choosing the share type from the bean's numeric type. It then
 * registers a listener that posts a MessageEvent with message share on complete, error or cancel;
 * only completion also calls recoder. recoder reads the first stored login row and, when it has a
 * user id, sends that row's token and the tag to addSign, ignoring the reply.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.dao.DaoSession;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.dao.LoginDaoDao;
import com.raltavo.youxuan.net.IRetrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShareUtils {
    /**
     * Static and overwritten on each recoder call that finds a login row, so it holds the last
     * token read.
     */
    private static String token;


    /**
     * getTitle and getUrl must be non-null because equals is called on them. Type 3 shares a web
     * page, 4 a mini program, 5 an image from the bean's bitmap, and 6 an image without setting
     * image data here; any other type sets no share type.
     */
    public static void share(Context context, ShareBean shareBean) {
        // 获取分享平台
        Platform platform = ShareSDK.getPlatform(shareBean.getPlatFormName());
        // 设置ShareParams
        Platform.ShareParams oks = new Platform.ShareParams();
        //设置标题
        if (!shareBean.getTitle().equals("")) {
            oks.setTitle(shareBean.getTitle());
        }
        //设置描述
        if (!shareBean.getTitle().equals("")) {
            oks.setText(shareBean.getDesc());
        }
        //设置图片URL
        if (!shareBean.getTitle().equals("")) {
            oks.setImageUrl(shareBean.getImageUrl());
        } else {
            oks.setImageUrl(shareBean.getImageUrl());
        }
        //设置webView
        if (shareBean.getType() == 3) {
            oks.setShareType(Platform.SHARE_WEBPAGE);

        } else if (shareBean.getType() == 4) {//设置分享小程序
            oks.setShareType(Platform.SHARE_WXMINIPROGRAM);
            //图片
            oks.setImageData(shareBean.getBitmap());
            //小程序路径
            Log.i("ewewweewew","/pages/home/shoppingDetailShare/shoppingDetailShare?goodsId=" + shareBean.getGoodId()+"&pid="+shareBean.getPid());
            // The path carries the goods id and pid as query parameters, so goods 12 with pid 7
            // gives a path ending in ?goodsId=12&pid=7.
            oks.setWxPath("/pages/home/shoppingDetailShare/shoppingDetailShare?goodsId=" + shareBean.getGoodId()+"&pid="+shareBean.getPid());
            //小程序原始ID
            oks.setWxUserName("YOUR_MINIPROGRAM_ID");//微信小程序的原始id，不是appid

            oks.setWxMiniProgramType(0);//0正式，1开发，2体验


        } else if (shareBean.getType() == 5) {//分享图片
            oks.setImageData(shareBean.getBitmap());
            oks.setShareType(Platform.SHARE_IMAGE);


        } else if (shareBean.getType() == 6) {
            oks.setShareType(Platform.SHARE_IMAGE);
        }
        //网络地址
        if (!shareBean.getUrl().equals("")) {
            oks.setUrl(shareBean.getUrl());
        }
        //回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is recorded, while complete, error and cancel all post
                // the same share event.
                recoder("share");
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("share");
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("share");
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("share");
                EventBus.getDefault().post(messageEvent);
            }
        });
        //分享
        platform.share(oks);
    }

    /**
     * 数据库打卡记录
     */
    public static void recoder(String Tag) {
        // Only the first login row is used; with no rows, userId stays null and no request is
        // made.
        String userId = null;
        DaoSession daoSession = YouxuanApp.getDaoSession();
        LoginDaoDao loginDaoDao = daoSession.getLoginDaoDao();
        List<LoginDao> loginDaos = loginDaoDao.loadAll();
        if (loginDaos.size() != 0) {
            userId = loginDaos.get(0).userId;
            token = loginDaos.get(0).token;
        }
        if (userId != null) {
            // A new Retrofit client is built on each call, with Gson converting the SignBean
            // reply.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.shop.example/")
                    .build();
            IRetrofit mApi = retrofit.create(IRetrofit.class);
            Map<String, Object> map = new HashMap<>();
            // The token key is left out of the map when the stored token is null.
            if (token != null) {
                map.put("token", token);
            }
            map.put("integralKeyword", Tag);
            Call<SignBean> ordeListBeanCall = mApi.addSign(map);
            // enqueue runs the request asynchronously, and both callbacks are empty, so neither
            // success nor failure is reported.
            ordeListBeanCall.enqueue(new Callback<SignBean>() {
                @Override
                public void onResponse(Call<SignBean> call, Response<SignBean> response) {

                }

                @Override
                public void onFailure(Call<SignBean> call, Throwable t) {

                }
            });
        }
    }
}
