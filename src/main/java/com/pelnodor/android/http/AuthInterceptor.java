/*
 * Rewrites each outgoing request by URL: one fixed host gets JSON Content-Type and Accept headers,
 * URLs under the server prefix get the manager's shared headers plus a userToken query parameter,
 * and others pass through unchanged.
 */
package com.pelnodor.android.http;

import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;

import java.io.IOException;

class AuthInterceptor implements Interceptor {

    final HttpClientManager manager;

    AuthInterceptor(HttpClientManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // Checked first, so a URL that also starts with the server prefix gets only these JSON
        // headers.
        if (chain.request().httpUrl().host().equals("ztv.butel.com")) {
            request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build();
        }
        else if (chain.request().httpUrl().toString().startsWith(ApiUrls.SERVER_URL)) {
            // headers() replaces every header the request already carried with the manager's set.
            request = chain.request().newBuilder().headers(manager.buildHeaders()).build();
            // 加Token
            try {
                // A token is appended only when userToken is missing or empty, and an empty one
                // stays alongside the new one; if the account lookup throws, the request goes out
                // without a token.
                if (TextUtils.isEmpty(request.httpUrl().queryParameter("userToken"))) {
                    String token = AccountPrefs.getInstance().getAccount().getToken();
                    HttpUrl url = request.httpUrl()
                            .newBuilder()
                            .addQueryParameter("userToken", token)
                            .build();
                    request = request.newBuilder().url(url).build();
                }
            } catch (ApiException e) {
                // Do nothing
            }
        }
        else {
            request = chain.request();
        }
        return chain.proceed(request);
    }
}
