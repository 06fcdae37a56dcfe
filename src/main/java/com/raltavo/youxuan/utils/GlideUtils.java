/*
 * Every public loader ends in load, which adds the placeholder, when given, to the options and
 * hands url, options and target ImageView to Glide; the circle variants add circleCrop first.
 * getCircleImageView is the same call as getCircleInstance.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

// Glide loaders; the placeholder (null or 0 for none) also shows on failure.
public class GlideUtils {
    public static void getInstance(Context context, String url, ImageView imageView, Integer resId) {
        // The boxed Integer lets callers pass null, mapped to 0, meaning no placeholder.
        load(context, url, imageView, new RequestOptions(), resId == null ? 0 : resId);
    }

    public static void getCircleInstance(Context context, String url, ImageView imageView, int resId) {
        load(context, url, imageView, new RequestOptions().circleCrop(), resId);
    }

    public static void getCircleImageView(Context context, String url, ImageView imageView, int resId) {
        getCircleInstance(context, url, imageView, resId);
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options, int resId) {
        if (resId != 0) {
            // The same resource shows while loading and when the load fails.
            options = options.placeholder(resId).error(resId);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
