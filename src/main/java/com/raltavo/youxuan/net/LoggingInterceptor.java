/*
 * OkHttp interceptor kept as one shared instance. It logs each request's method and URL, then its
 * status, URL, elapsed time and body.
 */
package com.raltavo.youxuan.net;

import com.raltavo.youxuan.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Logs each request and its reply (code, time, body).
public class LoggingInterceptor implements Interceptor {
    private static LoggingInterceptor instance;

    public static synchronized LoggingInterceptor getInstance() {
        if (instance == null) {
            instance = new LoggingInterceptor();
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The time covers the rest of the chain, including the network call.
        long start = System.currentTimeMillis();
        LogUtils.info("http", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB of the body, so the caller can still read the whole
        // response.
        LogUtils.log("http", "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms) "
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
