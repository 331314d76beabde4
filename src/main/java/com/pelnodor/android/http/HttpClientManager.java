/*
 * Holds the app's single OkHttp client, built once with a disk cache, timeouts and two
 * interceptors, and supplies the shared header set that AuthInterceptor copies onto server
 * requests.
 */
package com.pelnodor.android.http;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;
import com.pelnodor.android.App;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpClientManager {

    private static HttpClientManager instance;

    private OkHttpClient client;

    /**
     * Lazy creation with double-checked locking, so concurrent first calls still build one
     * instance.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * The cache is 1024 * 1024 * 10 = 10,485,760 bytes in the app cache directory, with a
     * 15-second connect timeout and a 20-second read timeout.
     */
    private HttpClientManager() {
        File cacheFile = new File(App.getApp().getCacheDir(), "http.cache");
        client = new OkHttpClient();
        client.setCache(new Cache(cacheFile, 1024 * 1024 * 10L));
        client.setConnectTimeout(15L, TimeUnit.SECONDS);
        client.setReadTimeout(20L, TimeUnit.SECONDS);
        // 添加拦截器
        addInterceptors();
    }

    /**
     * Interceptors run in list order, so the logger sees each request after the auth rewrite.
     */
    private void addInterceptors() {
        client.interceptors().add(createAuthInterceptor());
        client.interceptors().add(createLoggingInterceptor());
    }

    private Interceptor createAuthInterceptor() {
        return new AuthInterceptor(this);
    }

    /**
     * Client type and version are fixed; the token header is added only when the account lookup
     * does not throw ApiException.
     */
    final Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder().add("Client-Type", "android")
                .add("X-Client-Version", "2.2.1");
        // 加Token
        try {
            builder.add("token", AccountPrefs.getInstance().getAccount().getToken());
        } catch (ApiException e) {
            // Do nothing
        }
        return builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor
                = new HttpLoggingInterceptor(new LoggingInterceptor(this));
        // At level NONE nothing reaches LoggingInterceptor until the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

}
