package com.pelnodor.android.ui;

import com.pelnodor.android.http.client.HttpClient;

/**
 * Gives callers an HttpClient through getApi, without naming the class that provides it.
 */
public interface ApiProvider {
    HttpClient getApi();
}
