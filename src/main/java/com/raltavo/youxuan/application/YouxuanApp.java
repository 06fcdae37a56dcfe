/*
 * Runs once per process, before any screen: it keeps itself in a static field and builds the
 * shared objects that other code reads through the static getters. The getters return null until
 * onCreate has run, and versionBean starts with its current and old versions equal.
 */
package com.raltavo.youxuan.application;

import android.app.Application;
import android.content.Context;

import com.raltavo.youxuan.bean.VersionBean;
import com.raltavo.youxuan.dao.DaoMaster;
import com.raltavo.youxuan.dao.DaoSession;
import com.raltavo.youxuan.net.RetriftUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

/**
 * Sets up at start what the app shares: the request client, the login database, the WeChat API
 * and xUtils.
 */
public class YouxuanApp extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static YouxuanApp youxuanApp;
    private static DaoSession daoSession;
    private static IWXAPI wxInstance;
    private VersionBean versionBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext works for code reached during the rest of the setup.
        youxuanApp = this;
        RetriftUtils.getInstance().init(this, false);
        // One session over the writable database, shared by every caller of getDaoSession.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "youxuan.db").getWritableDb()).newSession();
        // true asks the WeChat SDK to check the app signature; registerApp then registers the same
        // id.
        wxInstance = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxInstance.registerApp(WX_APP_ID);
        x.Ext.init(this);
        versionBean = new VersionBean();
        versionBean.setCurentVersion("" + ToolUtils.getPackageCode(this));
        // Old equals current at start; for example, package code 12 gives "12" for both, so no
        // version change is recorded yet.
        versionBean.setOldVersion(versionBean.getCurentVersion());
    }

    public static YouxuanApp getYouxuanApp() {
        return youxuanApp;
    }

    public static Context getContext() {
        return youxuanApp;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static IWXAPI getWxInstance() {
        return wxInstance;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }
}
