/*
 * downLoad does the whole transfer on a new thread: connect, stream the body into a
 * timestamp-named file, tell the media scanner, then post the result toast to the main thread. A
 * file counts as saved only if the response was 200 and the copy finished without an exception; an
 * empty url returns at once with no toast.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltavo.youxuan.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads a URL in the background into Constants.SAVE_PATH and toasts the outcome.
public class DownLoadUtils {
    public static void downLoad(final String url, final Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // File and scan work use the application context, which does not end with the calling
        // screen.
        final Context app = context.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                File file = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    // Any other status leaves file null, so the toast reports failure.
                    if (conn.getResponseCode() == 200) {
                        file = new File(FileUtils.getDir(app, Constants.SAVE_PATH), System.currentTimeMillis() + suffix(url));
                        // Both streams close before the scanner is told, so the scanned file is
                        // complete.
                        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) != -1; ) {
                                out.write(buf, 0, n);
                            }
                        }
                        FileUtils.sendSavePhoto(app, file);
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // A partly written file is deleted, so a failed download leaves nothing
                    // behind.
                    if (file != null) {
                        file.delete();
                    }
                    file = null;
                }
                final boolean ok = file != null;
                // Toasts are shown from the main thread, hence the post to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, ok ? "保存成功" : "保存失败");
                    }
                });
            }
        }.start();
    }

    private static String suffix(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // Keeps the last segment's extension when it is at most five characters including the dot:
        // a.jpeg gives .jpeg; no dot or a longer tail gives .jpg.
        return dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : ".jpg";
    }
}
