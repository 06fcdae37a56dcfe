/*
 * Callback for a file download that reports the finished file, a failure message, or progress as
 * total and current counts.
 */
package com.raltavo.youxuan.listener;

import java.io.File;

public interface DownLoadListener {
    void Sucess(File file);

    void Fail(String fail);

    void onLoading(long total, long current, boolean isDownloading);
}
