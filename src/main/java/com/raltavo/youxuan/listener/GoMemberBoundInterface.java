/*
 * Bridge object with one method that page JavaScript can call; it opens the bounty list screen
 * when a user token is present and the WeChat login screen otherwise.
 */
package com.raltavo.youxuan.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.member.activity.MemberBountyListActivity;
import com.raltavo.youxuan.utils.UserUtils;

public class GoMemberBoundInterface {

    private Context context;

    public GoMemberBoundInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void goBountyList(String Url) {
        // TextUtils.isEmpty treats a null token and an empty token alike, so both lead to the
        // login screen.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            Intent intent = new Intent(context, MemberBountyListActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, WeChatLoginActivity.class);
            context.startActivity(intent);
        }
    }
}
