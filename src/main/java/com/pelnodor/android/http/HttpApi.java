/*
 * Generic Retrofit calls for any address: doGet fetches the URL, doPost form-encodes the map as
 * fields, and both emit the response body as a String once subscribed.
 */
package com.pelnodor.android.http;

import rx.Observable;

import java.util.HashMap;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Url;

public interface HttpApi {

    @GET
    Observable<String> doGet(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<String> doPost(@Url String url, @FieldMap HashMap<String, String> params);
}
