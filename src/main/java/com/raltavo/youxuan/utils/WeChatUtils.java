/*
 * Sends an authorisation request through the app's shared WeChat API object, asking for the
 * user-info scope and carrying the given state as text so the reply can be told apart.
 */
package com.raltavo.youxuan.utils;

import com.raltavo.youxuan.application.YouxuanApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

// WeChat sign-in; the state comes back in WXEntryActivity (8 login, 7 bind).
public class WeChatUtils {
    public static void WeChatLogin(int state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(state);
        YouxuanApp.getWxInstance().sendReq(req);
    }
}
