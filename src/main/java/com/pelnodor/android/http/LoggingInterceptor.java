/*
 * Receives each line produced by OkHttp's logging interceptor and writes it to Android's debug log
 * under one fixed tag.
 */
package com.pelnodor.android.http;

import android.util.Log;

class LoggingInterceptor implements com.squareup.okhttp.logging.HttpLoggingInterceptor.Logger {

    final HttpClientManager manager;

    LoggingInterceptor(HttpClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void log(String message) {
        Log.d("####### OK HTTP ######", message);
    }
}
