/*
 * Keeps one shared Retrofit on APP_URL.BASE_URL with a Gson converter. init must run before
 * create. It builds an OkHttp client with a connect timeout and logging. setCache then either
 * keeps that client or swaps in a disk-cached one, and builds the Retrofit that create uses. A
 * separate header map is filled through setParameter.
 */
package com.raltavo.youxuan.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetriftUtils {
    private Retrofit retrofit;
    private static RetriftUtils retriftUtils;
    private Retrofit.Builder builder;
    private Context context;
    private HashMap<String, Object> mapHeader;

    private RetriftUtils(){

    }
    public static RetriftUtils getInstance() {
        if (retriftUtils == null) {
            synchronized (RetriftUtils.class) {
                retriftUtils = new RetriftUtils();
            }
        }
        return retriftUtils;
    }
    /**
     * When cache is true, setCache replaces the client set here, so the 10 s connect timeout and
     * LoggingInterceptor do not apply.
     */
    public void init(Context context, boolean cache){
        this.context=context;
        builder = new Retrofit.Builder()
                .client(getOkHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(APP_URL.BASE_URL);
        setCache(cache);
    }

    public HashMap<String,Object> getHeader(){
        if (mapHeader==null){
            mapHeader=new HashMap<>();
        }
        return mapHeader;
    }
    /**
     * Copies every entry into the lazily created header map; a key already present is overwritten.
     */
    public void setParameter(HashMap<String,Object> map){
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            Object value = map.get(key);
            getHeader().put(key, value);
        }
    }
    /**
     * retrofit is assigned only in setCache, so calling this before init throws
     * NullPointerException.
     */
    public <T> T create(Class<T> tClass){
        return retrofit.create(tClass);
    }


    public OkHttpClient getClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File httpCacheDirectory = new File(context.getCacheDir(), "response");
         // 10 * 1024 * 1024 bytes = 10 MiB of responses, kept in a response folder under the app
         // cache directory.
         Cache responseCache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        builder.cache(responseCache);
        builder.addInterceptor(new CacheInterceptor());
        return builder.build();
    }

    public OkHttpClient.Builder getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(LoggingInterceptor.getInstance());
        // Rebuilds the request from its own builder without adding anything, so every request
        // passes through unchanged.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        return builder;
    }
    public void setCache( boolean isCahe){
        if (isCahe) {
            builder.client(getClient(context));
        }
        // Each call rebuilds retrofit from the same builder, so a later call with false still
        // keeps a cached client set earlier.
        retrofit = builder.build();
    }

}
