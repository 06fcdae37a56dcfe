// Stand-in for ShareSDK's entry point: hands out one Platform per known platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    /**
     * Only the two WeChat names give a platform here, while ShareSDK knows more.
     */
    public static synchronized Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, n -> Wechat.NAME.equals(n) ? new Wechat()
                : WechatMoments.NAME.equals(n) ? new WechatMoments() : null);
    }
}
