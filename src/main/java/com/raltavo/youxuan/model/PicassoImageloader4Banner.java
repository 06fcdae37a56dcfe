/*
 * Loads banner images with one Picasso instance shared by all loaders, built lazily on first use
 * from the application context.
 */
package com.raltavo.youxuan.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

// Banner image loader using Picasso.
public class PicassoImageloader4Banner extends ImageLoader {
    private static Picasso picasso;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        // A null or empty path loads nothing and leaves the view as it was.
        if (path != null && !TextUtils.isEmpty(path.toString())) {
            picasso.load(path.toString()).into(imageView);
        }
    }
}
