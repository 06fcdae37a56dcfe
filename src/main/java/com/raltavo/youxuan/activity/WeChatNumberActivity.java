/*
 * Reuses the nickname editor. The instance initializer runs during construction, before onCreate,
 * so initView already sees these values.
 */
package com.raltavo.youxuan.activity;

/**
 * Edits the WeChat id of the "wechat" extra; the nickname screen with another field.
 */
public class WeChatNumberActivity extends UpdateNickActivity {
    {
        extra = "wechat";
        key = "wx_account";
        name = "微信号";
    }
}
