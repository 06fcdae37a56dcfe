/*
 * getDir picks and creates the folder, saveBitmapToFile writes a JPEG into it, and sendSavePhoto
 * asks the media scanner to index a written file so galleries list it; DownLoadUtils uses getDir
 * and sendSavePhoto too.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Saves pictures under the app's external files dir and tells the media scanner.
public class FileUtils {
    static File getDir(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used instead.
        File folder = new File(base == null ? context.getFilesDir() : base, dir);
        // The mkdirs result is ignored; a folder that already exists is fine.
        folder.mkdirs();
        return folder;
    }

    public static File saveBitmapToFile(Context context, Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getDir(context, dir), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail; null is returned for a null bitmap or an I/O
            // failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void sendSavePhoto(Context context, File file) {
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
