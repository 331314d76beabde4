/*
 * Declares the Retrofit endpoints for account, splash, version, comment, car and house features;
 * each returns an rx Observable that sends its request only when subscribed. Relative paths
 * resolve against the Retrofit base URL, while @Url parameters supply a full address for each
 * call. Most form calls take a leading FieldMap of shared parameters, such as the map
 * ApiUrls.getCommonParams builds, and merge it with the method's own @Field values into one
 * url-encoded body.
 */
package com.pelnodor.android.http;

import rx.Observable;

import com.pelnodor.android.bean.CarHotMessage;
import com.pelnodor.android.bean.HouseHotMessage;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.http.response2.CheckNewVersionResponse;
import com.pelnodor.android.http.response2.HouseRegResponse;
import com.pelnodor.android.http.response2.HouseRegStatusResponse;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.http.response2.SplashActionResponse;
import com.pelnodor.android.http.response2.SplashConfigResponse;
import com.pelnodor.android.http.response2.TokenResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Url;

/**
 * Parameters reach the wire under their annotation keys, not their Java names, so renaming a
 * parameter changes nothing in the request.
 */
public interface PelnodorApi {

    /**
     * The password is posted exactly as passed, so any hashing the name md5Password implies must
     * happen before the call; username is sent under the key mobile.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/Iregister")
    Observable<TokenResponse> register(@FieldMap Map<String, String> params,
                                                   @Field("password") String md5Password,
                                                   @Field("mobile") String username,
                                                   @Field("code") String code);

    /**
     * Posts account and password along with the shared parameters and, like register, yields a
     * TokenResponse.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/Ilogin")
    Observable<TokenResponse> login(@FieldMap Map<String, String> params, @Field("account") String account,
                                                @Field("password") String md5Password);

    /**
     * Sends only mobile and code, with no password field; resetPwd below is the call that posts a
     * new pwd together with a token.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/IforgetPassword")
    Observable<TokenResponse> forgotPwd(@FieldMap Map<String, String> params,@Field("mobile") String username,
                                                    @Field("code") String code);

    @FormUrlEncoded
    @POST("index.php/Sys/resetPwd")
    Observable<BaseStatusResponse> resetPwd(@FieldMap Map<String, String> params, @Field("pwd") String pwd,
                                                        @Field("token") String token);

    /**
     * The token is sent as a form field rather than a header, as every token in this interface is.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/IgetPersonalInfo")
    Observable<QueryAccountResponse> getAccountInfo(@FieldMap Map<String, String> params, @Field("token") String token);

    /**
     * type and token are posted as given; nothing in this interface defines their allowed values.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/IgetMobileVerifyCode")
    Observable<BaseStatusResponse> getSmsCode(@FieldMap Map<String, String> params, @Field("mobile") String mobile,
                                                          @Field("type") String type, @Field("token") String token);

    /**
     * Sends only the shared parameters; getSplashAction below posts the same fields and returns
     * the action data as a separate response.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/IgetStartPic")
    Observable<SplashConfigResponse> getSplashImageConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php/Sys/IgetStartPicURL")
    Observable<SplashActionResponse> getSplashAction(@FieldMap Map<String, String> params);

    /**
     * The caller supplies version; nothing here fills it in from install info.
     */
    @FormUrlEncoded
    @POST("index.php/Sys/IcheckVersionUpdate")
    Observable<CheckNewVersionResponse> checkNewVersion(@FieldMap Map<String, String> params, @Field("version") String version);

    /**
     * The http and comment maps are merged into one form body sent to url, which can come from
     * ApiUrls.getPublishCommentUrl; a key present in both maps is sent twice.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseStatusResponse> publishCardComment(@Url String url, @FieldMap Map<String, String> http,
                                                                  @FieldMap Map<String, String> comment);

    /**
     * Same shape as publishCardComment, with ApiUrls.getCheckCommentUrl building a matching
     * address. The booking calls that follow take the shared map first, then named fields such as
     * serial_id, dealer_id, name, mobile and token.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseStatusResponse> queryCardCommentStatus(@Url String url, @FieldMap Map<String, String> http,
                                                                           @FieldMap Map<String, String> query);

    // 汽车报名
    @FormUrlEncoded
    @POST("carCard/index.php/Index/IbookingCar.html")
    Observable<BaseStatusResponse> bookingCar(@FieldMap Map<String, String> params,
                                                          @Field("serial_id") String carId,
                                                          @Field("dealer_id") String dealerId,
                                                          @Field("name") String name,
                                                          @Field("mobile") String phone,
                                                          @Field("token") String token);

    // 房产申办
    @FormUrlEncoded
    @POST("houseCard/index.php/index/IbookingHouse.html")
    Observable<BaseStatusResponse> bookingHouse(@FieldMap Map<String, String> params,
                                                            @Field("index") String index,
                                                            @Field("name") String name,
                                                            @Field("mobile") String phone,
                                                            @Field("token") String token);

    /**
     * Unlike most calls, this one and getHouseRegSchedule below send no shared parameter map: only
     * token and id here, and only token there.
     */
    @FormUrlEncoded
    @POST("carCard/index.php/Shop/IgetGood.html")
    Observable<BaseStatusResponse> exchangeShopGoodsById(@Field("token") String accessToken,
                                                                 @Field("id") String id);

    // 房产报名检测
    @FormUrlEncoded
    @POST("houseCard/index.php/User/IgetHouseRegSchedule")
    Observable<HouseRegStatusResponse> getHouseRegSchedule(@Field("token") String accessToken);

    /**
     * The shared map comes first, then the token and then the registration fields, all in one form
     * body. The GET calls after this take no input except a path id, which Retrofit URL-encodes
     * into the {id} segment, and decode the body directly into a list or an HtmlResponse.
     */
    @FormUrlEncoded
    @POST("houseCard/index.php/user/IapplyCustomer.html")
    Observable<HouseRegResponse> registerHouseMember(@FieldMap Map<String, String> http,
                                                                 @Field("token") String token,
                                                                 @FieldMap Map<String, String> params);

    // 汽车热点
    @GET("carCard/index.php/info/IgetOneInfo.html")
    Observable<ArrayList<CarHotMessage>> getCarHotMessage();

    // 汽车热点详情
    @GET("carCard/index.php/api/getInfoDetail/id/{id}")
    Observable<HtmlResponse> getCarHotMessageDetail(@Path("id") String id);

    // 房产热点
    @GET("houseCard/index.php/info/IgetOneInfo.html")
    Observable<ArrayList<HouseHotMessage>> getHouseHotMessage();

    // 房产热点详情
    @GET("houseCard/index.php/api/getInfoDetail/id/{id}")
    Observable<HtmlResponse> getHouseHotMessageDetail(@Path("id") String id);
}
