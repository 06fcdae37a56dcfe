/*
 * OkHttp interceptor that, when the device has no connected network, rewrites each request so it
 * is answered only from the cache; online requests pass unchanged.
 */
package com.raltavo.youxuan.net;

import com.raltavo.youxuan.application.YouxuanApp;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Without a network, requests are answered from the response cache only.
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkIsAvaible.getIsAvailable(YouxuanApp.getContext())) {
            // With FORCE_CACHE, OkHttp returns a 504 response instead of going to the network when
            // nothing is cached.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
