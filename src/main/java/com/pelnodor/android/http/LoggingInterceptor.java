package com.pelnodor.android.http;

import android.util.Log;

class LoggingInterceptor implements com.a.b.b.c_2 {

    final HttpClientManager manager;

    LoggingInterceptor(HttpClientManager manager) {
        this.manager = manager;
    }

    /**
     * Every message goes to logcat at debug level under one fixed tag.
     */
    @Override
    public void a(String message) {
        Log.d("####### OK HTTP ######", message);
    }
}
