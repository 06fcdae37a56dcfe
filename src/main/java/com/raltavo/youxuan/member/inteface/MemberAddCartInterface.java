/*
 * Receives add-to-cart calls from a web page's JavaScript and forwards the goods id and the parsed
 * price to the one registered listener, if any.
 */
package com.raltavo.youxuan.member.inteface;

import android.webkit.JavascriptInterface;

// Bridge "CSYXApp" of the member web pages: CSYXApp.addCart(goodsId, price).
public class MemberAddCartInterface {
    private onResultListener listener;

    public void setListener(onResultListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void addCart(String id, String price) {
        double value;
        try {
            // A price that is null or not a number throws a RuntimeException and is passed on as
            // 0.
            value = Double.parseDouble(price);
        } catch (RuntimeException e) {
            value = 0;
        }
        if (listener != null) {
            listener.result(id, value);
        }
    }

    public interface onResultListener {
        void result(String id, double price);
    }
}
