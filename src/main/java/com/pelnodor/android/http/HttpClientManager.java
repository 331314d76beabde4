package com.pelnodor.android.http;

import com.a.b.ai;
import com.a.b.ak;
import com.a.b.ap;
import com.a.b.au;
import com.pelnodor.android.App;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpClientManager {

    private static HttpClientManager instance;

    private au client;

    /**
     * Lazily creates one shared manager. The second null check inside the lock stops two racing
     * threads from each building one.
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

    private HttpClientManager() {
        // The cache file sits in the app's cache directory. 1024 * 1024 * 10L is 10,485,760 bytes,
        // computed as a long.
        File cacheFile = new File(App.getInstance2().getCacheDir(), "http.cache");
        client = new au();
        client.a(new com.a.b.c_2(cacheFile, 1024 * 1024 * 10L));
        client.a(15L, TimeUnit.SECONDS);
        client.b(20L, TimeUnit.SECONDS);
        // 添加拦截器
        addInterceptors();
    }

    private void addInterceptors() {
        client.u().add(createAuthInterceptor());
        client.u().add(createLoggingInterceptor());
    }

    private ap createAuthInterceptor() {
        return new AuthInterceptor(this);
    }

    /**
     * These headers are shared by SERVER_URL requests. If reading the account throws ApiException,
     * the token header is left out and the request is still built.
     */
    final ai buildHeaders() {
        ak builder = new ak().a("Client-Type", "android")
                .a("X-Client-Version", "2.2.1");
        // 加Token
        try {
            builder.a("token", AccountPrefs.getInstance().getAccount().getToken());
        } catch (ApiException e) {
            // Do nothing
        }
        return builder.a();
    }

    public au getClient() {
        return client;
    }

    public ap createLoggingInterceptor() {
        com.a.b.b.a_2 loggingInterceptor
                = new com.a.b.b.a_2(new LoggingInterceptor(this));
        loggingInterceptor.a(com.a.b.b.b_2.NONE);
        return loggingInterceptor;
    }

}
