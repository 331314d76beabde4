/*
 * Declares two Retrofit calls to an external service; each returns an rx Observable that sends
 * nothing until it is subscribed. Both annotations hold absolute addresses, so Retrofit does not
 * apply its base URL to them. queryUploadConfig passes token as a query parameter, and auth
 * serializes AppIdRequest as the request body.
 */
package com.pelnodor.android.http;

import rx.Observable;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.http.butel.request.AppIdRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ButelApi {

    @GET("http://video-platform.example/webapi/config/getfileconfig")
    Observable<UploadConfigResponse> queryUploadConfig(@Query("token") String token);

    @POST("http://video-platform.example/webapi/account/authorize")
    Observable<AuthResponse> auth(@Body AppIdRequest request);
}
