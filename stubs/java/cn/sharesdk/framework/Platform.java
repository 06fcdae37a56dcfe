// Stand-in for ShareSDK's Platform: takes a share (kept in shared) and reports it complete to the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, SHARE_WXMINIPROGRAM = 11;
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener listener;
    public ShareParams shared;

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /**
     * Never reaches WeChat. It always reports onComplete, with a copy of params as the result,
     * unlike ShareSDK, which shares through the platform's client.
     */
    public void share(final ShareParams params) {
        shared = params;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>(params));
        });
    }

    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) {
            put("title", title);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setSiteUrl(String siteUrl) {
            put("siteUrl", siteUrl);
        }

        public void setWxPath(String wxPath) {
            put("wxPath", wxPath);
        }

        public void setWxUserName(String wxUserName) {
            put("wxUserName", wxUserName);
        }

        public void setWxMiniProgramType(int type) {
            put("wxMiniProgramType", type);
        }
    }
}
