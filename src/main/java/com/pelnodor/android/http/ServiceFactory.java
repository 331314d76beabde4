/*
 * Creates Retrofit service proxies on one lazily built Retrofit instance and caches each proxy by
 * interface name, so repeated requests for one interface return the same object.
 */
package com.pelnodor.android.http;

import com.pelnodor.android.http.gson.GsonConverterFactory;

import java.util.HashMap;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public final class ServiceFactory {

    private static Retrofit retrofit;

    private static HashMap<String, Object> serviceCache = new HashMap<>();

    private ServiceFactory() {
        throw new UnsupportedOperationException();
    }

    /**
     * Looks up by fully qualified class name; on a miss Retrofit builds the proxy and it is
     * stored, so later calls skip creation.
     */
    public static <T> T createService(Class<T> serviceClass) {
        Retrofit retrofit = getRetrofit();
        String key = serviceClass.getName();
        Object service = serviceCache.get(serviceClass.getName());
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceCache.put(key, service);
        }
        return (T) service;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ServiceFactory.class) {
                if (retrofit == null) {
                    // Wires the base URL, Gson conversion, RxJava call adapting and the shared
                    // OkHttp client, so every service gets its interceptors and cache.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(ApiUrls.BASE_URL);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                    builder.client(HttpClientManager.getInstance().getClient());
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }
}
