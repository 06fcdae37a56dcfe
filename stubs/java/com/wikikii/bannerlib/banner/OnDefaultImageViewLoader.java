// Stand-in for wikikii bannerlib's OnDefaultImageViewLoader: loads one banner image into its ImageView.
package com.wikikii.bannerlib.banner;

import android.widget.ImageView;

public interface OnDefaultImageViewLoader {
    void onLoadImageView(ImageView view, Object object);
}
