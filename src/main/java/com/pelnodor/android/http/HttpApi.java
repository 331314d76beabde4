package com.pelnodor.android.http;

import java.util.HashMap;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Url;

public interface HttpApi {

    @GET
    c.c_2<String> doGet(@Url String url);

    @FormUrlEncoded
    @POST
    c.c_2<String> doPost(@Url String url, @FieldMap HashMap<String, String> params);
}
