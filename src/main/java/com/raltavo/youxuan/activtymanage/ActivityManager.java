/*
 * Turns an advertisement click into navigation. Each entry point first reads two numeric version
 * strings from the app's version bean, then chooses a screen based on which of the link address
 * and the preview URL are non-empty. A non-empty preview URL always wins: it opens an in-app theme
 * page with an isPlus flag appended from the current user's type. A bare link is logged as an
 * analytics event and opened in a plain web page, subject to a version check. When both strings
 * are empty nothing happens.
 */
package com.raltavo.youxuan.activtymanage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.freedaily.activity.ThemeWebActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoThemeActivity;
import com.raltavo.youxuan.taobao.bean.TaoBaoUrlBean;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ActivityManager {

    /**
     * Sends previews to ThemeWebActivity. For a bare link it tries a Taobao hand-off first when
     * the link mentions "tb".
     */
    public static void Advertising(String linkAddress, String previewUrl, Context context, String title, String id) {
        // Both versions are parsed before any emptiness check, so a non-numeric version string
        // throws NumberFormatException even when both links are empty.
        int curentVersion = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getCurentVersion());
        int oldVersion = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getOldVersion());
        if (!TextUtils.isEmpty(linkAddress) || !TextUtils.isEmpty(previewUrl)) {
            // The first two branches behave the same, so whenever previewUrl is non-empty,
            // linkAddress is ignored.
            if (!TextUtils.isEmpty(linkAddress) && !TextUtils.isEmpty(previewUrl)) {
                Intent intent = new Intent(context, ThemeWebActivity.class);
                String url;
                // The flag is appended with '&', so previewUrl is expected to already carry a
                // query. For example, "a?id=7" for a plus user becomes "a?id=7&isPlus=true", and
                // any other user type gives isPlus=false.
                if (UserUtils.userType().equals("plus")) {
                    url = previewUrl + "&isPlus=true";

                } else {
                    url = previewUrl + "&isPlus=false";
                }
                intent.putExtra("url_detail", url);
                context.startActivity(intent);
            } else if (TextUtils.isEmpty(linkAddress) && !TextUtils.isEmpty(previewUrl)) {
                Intent intent = new Intent(context, ThemeWebActivity.class);
                String url;
                if (UserUtils.userType().equals("plus")) {
                    url = previewUrl + "&isPlus=true";
                } else {
                    url = previewUrl + "&isPlus=false";
                }
                intent.putExtra("url_detail", url);
                context.startActivity(intent);
            } else if (!TextUtils.isEmpty(linkAddress) && TextUtils.isEmpty(previewUrl)) {
                //广告跳转
                Map<String, String> map = new HashMap<>();
                // The event label joins id and title with an underscore; for example, id "12" and
                // title "Sale" give "12_Sale".
                map.put("title", id + "_" + title);
                MobclickAgent.onEvent(context,
                        "advertising_onclick", map);
                // This is a plain substring match anywhere in the link. If
                // ToolUtils.openTaobaoShopping returns false, the link is shown in
                // WebNormalActivity with an empty title instead.
                if (linkAddress.contains("tb")) {
                    if (ToolUtils.openTaobaoShopping(linkAddress, context)) {

                    } else {
                        Intent webintent = new Intent(context, WebNormalActivity.class);
                        webintent.putExtra("title", "");
                        webintent.putExtra("url_detail", linkAddress);
                        context.startActivity(webintent);
                    }
                } else {
                    // Non-Taobao links open only when the stored old version is at least the
                    // current version; otherwise the click is logged but goes nowhere.
                    if (oldVersion >= curentVersion) {
                        Intent webintent = new Intent(context, WebNormalActivity.class);
                        webintent.putExtra("url_detail", linkAddress);
                        context.startActivity(webintent);
                    }
                }
            }
        }
    }

    /**
     * Same routing, except that previews open TaoBaoThemeActivity with a TaoBaoUrlBean whose url
     * and pddurl both hold the flagged preview URL, along with flag=false and the same URL under
     * url_detail. Bare links skip the Taobao check and use only the version gate.
     */
    public static void AdvertisingTaoBao(String linkAddress, String previewUrl, Context context, String title, String id) {
        int curentVersion = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getCurentVersion());
        int oldVersion = Integer.parseInt(YouxuanApp.getYouxuanApp().getVersionBean().getOldVersion());
        if (!TextUtils.isEmpty(linkAddress) || !TextUtils.isEmpty(previewUrl)) {
            if (!TextUtils.isEmpty(linkAddress) && !TextUtils.isEmpty(previewUrl)) {
                Intent intent = new Intent(context, TaoBaoThemeActivity.class);
                String url;
                if (UserUtils.userType().equals("plus")) {
                    url = previewUrl + "&isPlus=true";

                } else {
                    url = previewUrl + "&isPlus=false";
                }
                TaoBaoUrlBean baoUrlBean = new TaoBaoUrlBean();
                baoUrlBean.setPddurl(url);
                baoUrlBean.setUrl(url);
                intent.putExtra("flag", false);
                intent.putExtra("url_bean", baoUrlBean);
                intent.putExtra("url_detail", url);
                context.startActivity(intent);
            } else if (TextUtils.isEmpty(linkAddress) && !TextUtils.isEmpty(previewUrl)) {
                Intent intent = new Intent(context, TaoBaoThemeActivity.class);
                String url;
                if (UserUtils.userType().equals("plus")) {
                    url = previewUrl + "&isPlus=true";
                } else {
                    url = previewUrl + "&isPlus=false";
                }
                TaoBaoUrlBean baoUrlBean = new TaoBaoUrlBean();
                baoUrlBean.setPddurl(url);
                baoUrlBean.setUrl(url);
                intent.putExtra("url_bean", baoUrlBean);
                intent.putExtra("url_detail", url);
                intent.putExtra("flag", false);
                context.startActivity(intent);
            } else if (!TextUtils.isEmpty(linkAddress) && TextUtils.isEmpty(previewUrl)) {
                //广告跳转
                Map<String, String> map = new HashMap<>();
                map.put("title", id + "_" + title);
                MobclickAgent.onEvent(context,
                        "advertising_onclick", map);
                if (oldVersion >= curentVersion) {
                    Intent webintent = new Intent(context, WebNormalActivity.class);
                    webintent.putExtra("url_detail", linkAddress);
                    context.startActivity(webintent);
                }

            }
        }
    }
}
