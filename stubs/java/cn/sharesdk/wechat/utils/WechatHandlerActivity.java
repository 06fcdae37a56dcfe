// Stand-in for ShareSDK's WechatHandlerActivity: the activity WeChat calls back into, with hooks for messages from WeChat.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
