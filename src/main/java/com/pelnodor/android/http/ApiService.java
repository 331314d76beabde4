/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each call returns an RxJava Observable that performs the request once
 * subscribed. Relative paths are resolved against the base URL of the Retrofit instance, and most
 * begin with a module segment such as travel, spot, member or fee. Annotated parameters become
 * path segments, query parameters, form fields or multipart parts. The declared Observable type
 * tells the converter which response class to parse the body into. The user token travels as a
 * field, query or path segment, depending on the endpoint.
 */
package com.pelnodor.android.http;

import rx.Observable;

import com.squareup.okhttp.RequestBody;
import com.solrevex.moudle.pay.alipay.AlipayRequest;
import com.pelnodor.android.bean.SceneEntity;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.http.response.AccountInfoResponse;
import com.pelnodor.android.http.response.AddVehicleResponse;
import com.pelnodor.android.http.response.BaseResponse;
import com.pelnodor.android.http.response.BooleanResponse;
import com.pelnodor.android.http.response.BusAutoCompleteResponse;
import com.pelnodor.android.http.response.CarBrandDealerListResponse;
import com.pelnodor.android.http.response.CarBrandListResponse;
import com.pelnodor.android.http.response.CarHotBrandResponse;
import com.pelnodor.android.http.response.HouseConditionResponse;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.http.response.PublishServiceResponse;
import com.pelnodor.android.http.response.S1sFormResponse;
import com.pelnodor.android.http.response.ScanResultResponse;
import com.pelnodor.android.http.response.SceneCategoryListResponse;
import com.pelnodor.android.http.response.ServiceCategoryListResponse;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.http.response.UploadPhotoResponse;
import com.pelnodor.android.http.response.Y1yTimesResponse;
import com.pelnodor.module.wxpay.WxPayParams;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Url;

public interface ApiService {

    /**
     * The caller supplies the first path segment, so this pair of methods serves every module with
     * this getDetail/getIndex layout; for example, type "travel" and contentId "12" request
     * travel/index.php/api/getDetail/id/12.
     */
    @GET("{type}/index.php/api/getDetail/id/{contentId}")
    Observable<HtmlResponse> getInfoDetail(@Path(value = "type") String type, @Path(value = "contentId") String contentId);

    @GET("{type}/index.php/api/getIndex/type/{typeId}")
    Observable<HtmlResponse> getInfo(@Path(value = "type") String type, @Path(value = "typeId") String typeId);

    /**
     * The three travel detail calls parse into HtmlPhoneNumberResponse, whereas the travel list
     * calls below parse into HtmlResponse.
     */
    @GET("travel/index.php/Api/getSitesById/siteid/{siteId}")
    Observable<HtmlPhoneNumberResponse> getTravelSiteDetail(@Path("siteId") String siteId);

    @GET("travel/index.php/Api/getLineById/lineid/{lineId}")
    Observable<HtmlPhoneNumberResponse> getTravelLineDetail(@Path("lineId") String lineId);

    @GET("travel/index.php/Api/getNotesById/noteid/{noteId}")
    Observable<HtmlPhoneNumberResponse> getTravelNoteDetail(@Path("noteId") String noteId);

    @GET("travel/index.php/Api/getLineList/category/{category}")
    Observable<HtmlResponse> getTravelLineInfo(@Path("category") String category);

    @GET("travel/index.php/Api/getNotesList")
    Observable<HtmlResponse> getTravelNotesInfo();

    @FormUrlEncoded
    @POST("travel/index.php/Api/commentNotes/")
    Observable<SimpleResponse> sendTravelNoteComment(@Field("noteid") String noteid, @Field("content") String content, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("travel/index.php/Api/bookLine")
    Observable<SimpleResponse> bookTravelLine(@Field("lineid") String lineid, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("userToken") String userToken);

    /**
     * Posts id and type in the body, whereas infomationShareIncrement further down reaches the
     * same action by GET with the id in the path and no token.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/Api/setShareIncrement/")
    Observable<SimpleResponse> shareIncrement(@Path("module") String module, @Field("id") String id, @Field("type") String type, @Field("userToken") String userToken);

    @GET("map/index.php/Api/getIndex")
    Observable<HtmlResponse> getMapIndex();

    /**
     * Both getFavStatus overloads hit the same getlike action; this three-argument form omits the
     * type field entirely, so the server receives no type rather than an empty one.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/api/getlike")
    Observable<BooleanResponse> getFavStatus(@Path(value = "module") String module, @Field("id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("{module}/index.php/api/getlike")
    Observable<BooleanResponse> getFavStatus(@Path(value = "module") String module, @Field("id") String id, @Field("type") String sType, @Field("userToken") String userToken);

    /**
     * Same overload pattern as getFavStatus: only the four-argument form sends type.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/api/togglelike")
    Observable<BooleanResponse> toggleFav(@Path(value = "module") String module, @Field("id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("{module}/index.php/api/togglelike")
    Observable<BooleanResponse> toggleFav(@Path(value = "module") String module, @Field("id") String id, @Field("type") String sType, @Field("userToken") String userToken);

    /**
     * The V2 favourite calls go to a shared like module and identify the target by type plus
     * refer_id; this one returns the state as an Integer inside BaseResponse rather than as a
     * BooleanResponse.
     */
    @FormUrlEncoded
    @POST("like/index.php/Api/getLike")
    Observable<BaseResponse<Integer>> getFavStatusV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("like/index.php/Api/addLike")
    Observable<SimpleResponse> addFavV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    /**
     * Posts to removeLike, the counterpart of addFavV2, with the same three fields.
     */
    @FormUrlEncoded
    @POST("like/index.php/Api/removeLike")
    Observable<SimpleResponse> remoteFavV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    /**
     * addComment and replyComment share one action; a reply is the same form plus a reply_id field
     * naming the comment being answered.
     */
    @FormUrlEncoded
    @POST("comment/index.php/api/addComment")
    Observable<SimpleResponse> addComment(@Field("type") String type, @Field("refer_id") String id, @Field("detail") String detail, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("comment/index.php/api/addComment")
    Observable<SimpleResponse> replyComment(@Field("type") String type, @Field("refer_id") String id, @Field("detail") String detail, @Field("userToken") String userToken, @Field("reply_id") String replyId);

    /**
     * The token sits in the URL path, so it is part of the request line; a null token makes
     * Retrofit reject the call before anything is sent.
     */
    @GET("member/index.php/Api/getBaseInfo/userToken/{userToken}")
    Observable<AccountInfoResponse> getBaseInfo(@Path("userToken") String userToken);

    /**
     * imagelist, videolist and audiolist are each a single string field, so the caller must
     * serialize each media list into one value in the form the server reads.
     */
    @FormUrlEncoded
    @POST("spot/index.php/Api/addSpot")
    Observable<SimpleResponse> publishSceneReport(@Field("userToken") String userToken, @Field("category_id") String categoryId, @Field("title") String title, @Field("content") String content, @Field("imagelist") String imageList, @Field("videolist") String videoList, @Field("audiolist") String audioList);

    /**
     * The part name closes Retrofit's quoted name early, so the part header becomes form-data;
     * name="file"; name="AidImg"; filename="AidImg.jpg" and the server sees an uploaded file named
     * AidImg.jpg. The module segment is the string form of the UploadImageModule value.
     */
    @Multipart
    @POST("{module}/index.php/api/uploadImage")
    Observable<UploadPhotoResponse> uploadPhoto(@Path("module") UploadImageModule module, @Part("file\"; name=\"AidImg\"; filename=\"AidImg.jpg\"") RequestBody file);

    @FormUrlEncoded
    @POST("spot/index.php/Api/mySpot")
    Observable<HtmlResponse> getMineScene(@Field("userToken") String userToken);

    @GET("spot/index.php/Api/getCategoryList")
    Observable<SceneCategoryListResponse> getSceneCategoryList();

    /**
     * Parses into BaseResponse of SceneEntity, which gives structured fields, while getSceneDetail
     * below returns an HtmlResponse.
     */
    @FormUrlEncoded
    @POST("spot/index.php/Api/getMySpotById")
    Observable<BaseResponse<SceneEntity>> getMineSceneDetail(@Field("spot_id") String sceneId, @Field("userToken") String userToken);

    /**
     * Takes the same fields as publishSceneReport, plus spot_id to select the report that is
     * updated.
     */
    @FormUrlEncoded
    @POST("spot/index.php/Api/updateSpot")
    Observable<SimpleResponse> updateSceneReport(@Field("spot_id") String spotId, @Field("userToken") String userToken, @Field("category_id") String categoryId, @Field("title") String title, @Field("content") String content, @Field("imagelist") String imageList, @Field("videolist") String videoList, @Field("audiolist") String audioList);

    /**
     * spot_id is appended as a query parameter; for example, id "5" requests
     * spot/index.php/Api/spotDetail?spot_id=5.
     */
    @GET("spot/index.php/Api/spotDetail")
    Observable<HtmlResponse> getSceneDetail(@Query("spot_id") String id);

    @GET("member/index.php/api/likeList/userToken/{userToken}")
    Observable<HtmlResponse> getLikeList(@Path("userToken") String userToken);

    @GET("spot/index.php/Api/getIndex")
    Observable<HtmlResponse> getSceneIndex();

    @GET
    Observable<HtmlResponse> getSceneCategory(@Url String url);

    @GET
    Observable<HtmlResponse> getMapDetail(@Url String url);

    @GET
    Observable<HtmlResponse> getBigMap(@Url String url);

    @GET
    Observable<HtmlResponse> getDetail(@Url String url);

    @GET
    Observable<HtmlResponse> getLiveContent(@Url String url);

    @GET
    Observable<HtmlResponse> getServiceCategoryDetail(@Url String url);

    @GET
    Observable<HtmlResponse> getPayContent(@Url String url);

    @GET
    Observable<HtmlResponse> getPayInfo(@Url String url);

    @GET("live/index.php/Api/getIndex")
    Observable<HtmlResponse> getLiveIndex();

    @GET("service/index.php/Api/getCategoryList")
    Observable<ServiceCategoryListResponse> getServiceCategoryList();

    @GET("houseCard/index.php/api/getselector")
    Observable<HouseConditionResponse> getHouseCondition();

    /**
     * All four filters are posted as form fields; any filter passed as null is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("houseCard/index.php/api/getindex")
    Observable<HtmlResponse> getHouseConditionResult(@Field("region") String region, @Field("propertyType") String propertyType, @Field("area") String area, @Field("priceRange") String priceRange);

    @GET("houseCard/index.php/api/getdetail/index/{index}")
    Observable<HtmlResponse> getHouseDetailById(@Path("index") String index);

    @GET("houseCard/index.php/api/gethelp")
    Observable<HtmlResponse> getHouseHelp();

    @GET("carCard/index.php/api/getHotBrand")
    Observable<CarHotBrandResponse> getCarHotBrand();

    @GET("carCard/index.php/api/getBrandList")
    Observable<CarBrandListResponse> getCarBrandList();

    /**
     * Returns structured series data for one brand id, unlike the neighbouring car help and detail
     * calls, which return HtmlResponse.
     */
    @GET("carCard/index.php/api/getSerialByBrandID/id/{id}")
    Observable<CarBrandDealerListResponse> getCarBrandDealerList(@Path("id") String id);

    @GET("carCard/index.php/api/gethelp")
    Observable<HtmlResponse> getCarHelp();

    @GET("carCard/index.php/api/getCarDetail/id/{id}")
    Observable<HtmlResponse> getCarDetailById(@Path("id") String id);

    @GET("carCard/index.php/api/getshopcenter")
    Observable<HtmlResponse> getCarShopCenter();

    @GET("carCard/index.php/api/getshopdetail/id/{id}")
    Observable<HtmlResponse> getCarShopDetailById(@Path("id") String id);

    /**
     * Both placeholders are filled by name; for example, sid "3" and type "1" yield
     * service/index.php/Api/getServiceById/serviceid/3/type/1.
     */
    @GET("service/index.php/Api/getServiceById/serviceid/{serviceId}/type/{type}")
    Observable<HtmlPhoneNumberResponse> getServiceDetail(@Path("serviceId") String sid, @Path("type") String type);

    /**
     * Parameters are declared token first, but the path puts category first; binding by name means
     * that swapping the arguments at a call site would put the category into the userToken
     * segment.
     */
    @GET("service/index.php/Api/getMyPost/category/{categoryId}/userToken/{userToken}")
    Observable<HtmlResponse> getMinePublishList(@Path("userToken") String userToken, @Path("categoryId") String categoryId);

    @GET("service/index.php/Api/getMyPostById/serviceid/{serviceId}/userToken/{userToken}")
    Observable<PublishServiceResponse> getMinePublishServiceById(@Path("serviceId") String serviceId, @Path("userToken") String userToken);

    @GET("member/index.php/Api/index/userToken/{userToken}")
    Observable<HtmlResponse> getMemberIndex(@Path("userToken") String userToken);

    @GET("service/index.php/Api/getServiceList/category/{category}")
    Observable<HtmlResponse> getServiceCategoryInfo(@Path("category") String category);

    /**
     * The search term goes into a path segment and is URL-encoded there, unlike getSearchResult,
     * which posts its keyword as a form field.
     */
    @GET("bus/index.php/Api/getAutoComplete/term/{term}")
    Observable<BusAutoCompleteResponse> getAutoComplete(@Path("term") String term);

    /**
     * The three payBill methods hit one endpoint with the same query and differ only in the parsed
     * result (AlipayRequest, WxPayParams or HtmlResponse). The pay_type the caller sends must
     * therefore produce the body shape of the method it picks.
     */
    @GET("fee/index.php/Api/payBill")
    Observable<BaseResponse<AlipayRequest>> getAlipayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    @GET("fee/index.php/Api/payBill")
    Observable<BaseResponse<WxPayParams>> getWechatPayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    @GET("fee/index.php/Api/payBill")
    Observable<HtmlResponse> getUnionpayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    /**
     * Asks for a bill's payment result by bill id, with the user token as a query parameter.
     */
    @GET("fee/index.php/Api/payQuery")
    Observable<HtmlResponse> queryPayResult(@Query("bill_id") String billId, @Query("userToken") String userToken);

    @GET("fee/index.php/Api/removeUser")
    Observable<SimpleResponse> removePayUser(@Query("fee_id") String feeId);

    @FormUrlEncoded
    @POST("fee/index.php/Api/unsubscribeGjj")
    Observable<BaseResponse<String>> unsubscribeGJJ(@Field("userToken") String userToken);

    /**
     * All three values, including the free-text advice, are URL-encoded into path segments; a null
     * in any of them makes Retrofit reject the call.
     */
    @GET("member/index.php/Api/setFeedback/userToken/{userToken}/adviceType/{adviceType}/advice/{advice}")
    Observable<HtmlResponse> setFeedback(@Path("userToken") String userToken, @Path("adviceType") String adviceType, @Path("advice") String advice);

    @GET("member/index.php/Api/walletDetail/userToken/{userToken}/type/{type}")
    Observable<HtmlResponse> getWalletList(@Path("userToken") String userToken, @Path("type") String type);

    @GET("member/index.php/Api/getReservList/userToken/{userToken}/type/{type}")
    Observable<HtmlResponse> getReservList(@Path("userToken") String userToken, @Path("type") String type);

    @GET("member/index.php/Api/getReservDetail/userToken/{userToken}/reservid/{reservid}/type/{type}")
    Observable<HtmlResponse> getReservDetail(@Path("userToken") String userToken, @Path("reservid") String reservid, @Path("type") String type);

    @GET("member/index.php/Api/getPrizeDetail/userToken/{userToken}/prizeid/{prizeid}/code/{code}")
    Observable<HtmlResponse> getPrizeDetail(@Path("userToken") String userToken, @Path("prizeid") String prizeid, @Path("code") String code);

    /**
     * The caller builds the whole URL, so the reservation id and token must already be in it.
     */
    @GET
    Observable<SimpleResponse> cancelReserve(@Url String url);

    /**
     * Profile changes go out by GET, with mobile, name and code as path segments; each of these
     * must be non-null.
     */
    @GET("member/index.php/Api/modifyBaseInfo/userToken/{userToken}/mobile/{mobile}/name/{name}/code/{code}")
    Observable<HtmlResponse> modifyBaseInfo(@Path("userToken") String userToken, @Path("mobile") String mobile, @Path("name") String name, @Path("code") String code);

    /**
     * contacts carries the whole contact list as one JSON string; importGiveContactList posts to
     * the same action and adds a give field.
     */
    @FormUrlEncoded
    @POST("member/index.php/Api/importContactList")
    Observable<HtmlResponse> importContactList(@Field("userToken") String userToken, @Field("contacts") String json);

    @GET("member/index.php/Api/wallet/userToken/{userToken}")
    Observable<HtmlResponse> getWallet(@Path("userToken") String userToken);

    @GET
    Observable<SimpleResponse> cashBackCardsReserve(@Url String url, @Query("name") String name, @Query("mobile") String mobile, @Query("money") String cardValue);

    /**
     * This path uses token where the other member calls use userToken.
     */
    @GET("member/index.php/Api/IdonateCoupon/token/{token}/toid/{toid}/code/{code}")
    Observable<HtmlResponse> donateCoupon(@Path("token") String token, @Path("toid") String toid, @Path("code") String code);

    @FormUrlEncoded
    @POST("fee/index.php/Api/getIndex")
    Observable<HtmlResponse> getFeeIndex(@Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("member/index.php/Api/importContactList")
    Observable<HtmlResponse> importGiveContactList(@Field("userToken") String token, @Field("contacts") String json, @Field("give") String give);

    /**
     * getGiveFriendList and getFriendList share the getFriendList action; the give field is the
     * only difference between them.
     */
    @FormUrlEncoded
    @POST("member/index.php/Api/getFriendList")
    Observable<HtmlResponse> getGiveFriendList(@Field("userToken") String token, @Field("contacts") String json, @Field("give") String give);

    @FormUrlEncoded
    @POST("member/index.php/Api/getFriendList")
    Observable<HtmlResponse> getFriendList(@Field("userToken") String token, @Field("contacts") String json);

    /**
     * GET form of setShareIncrement: the id is in the path and nothing identifies the user, unlike
     * shareIncrement above.
     */
    @GET("{module}/index.php/Api/setShareIncrement/id/{id}")
    Observable<SimpleResponse> infomationShareIncrement(@Path("module") String module, @Path("id") String infomationId);

    @GET("lawbreak/index.php/api/getlist/id/{id}")
    Observable<HtmlResponse> getLawBreakDetail(@Path("id") String id);

    @GET("lawbreak/index.php/api/getJiazhaoList/id/{id}")
    Observable<HtmlResponse> getLawBreakLicenseDetail(@Path("id") String id);

    @GET("lawbreak/index.php/api/getindex")
    Observable<HtmlResponse> getLawBreakIndex();

    /**
     * The four lawbreak vehicle calls each take a caller-built map whose entries are posted as
     * separate form fields, so the keys must match the field names the action reads; Retrofit
     * rejects a null map.
     */
    @FormUrlEncoded
    @POST("lawbreak/index.php/api/queryCarInfoApi")
    Observable<AddVehicleResponse> queryVehicle(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/addCarInfoApi")
    Observable<AddVehicleResponse> addNewVehicle(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/queryUserInfoApi")
    Observable<AddVehicleResponse> queryVehicleByLicense(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/addUserInfoApi")
    Observable<AddVehicleResponse> addNewVehicleByLicense(@FieldMap Map<String, String> fieldMap);

    /**
     * Deletes by GET with only the record id; deleteLicenseVehicle does the same through its own
     * action.
     */
    @GET("lawbreak/index.php/api/deleteuserinfo/id/{id}")
    Observable<SimpleResponse> deleteVehicle(@Path("id") String id);

    @GET("lawbreak/index.php/api/deleteJiaZhaoUserInfo/id/{id}")
    Observable<SimpleResponse> deleteLicenseVehicle(@Path("id") String id);

    /**
     * This path has no module prefix, so it resolves directly under the base URL.
     */
    @GET("index.php/api/getIndex")
    Observable<HtmlResponse> getIndex();

    @GET("sao/index.php/Api/getActivity/activityId/{activityId}")
    Observable<HtmlResponse> getS1sActivitys(@Path("activityId") String activityId);

    @GET("yao/index.php/Api/getActivity/activityId/{activityId}/isTemp/{isTemp}")
    Observable<HtmlResponse> getYaoActivitys(@Path("activityId") String activityId, @Path("isTemp") String isTemp);

    @GET("yao/index.php/Api/IcheckY1yTimes/id/{id}/token/{token}")
    Observable<Y1yTimesResponse> queryY1yTimes(@Path("id") String id, @Path("token") String token);

    @GET("yao/index.php/Api/IgetWinList/id/{id}/token/{token}")
    Observable<HtmlResponse> queryY1yWinList(@Path("id") String id, @Path("token") String token);

    /**
     * All seven values, including the winner's name and phone, are URL-encoded into path segments;
     * a null in any one makes Retrofit reject the call.
     */
    @GET("yao/index.php/Api/IgetPrize/activity_id/{activity_id}/detail_id/{detail_id}/prize_id/{prize_id}/name/{name}/phone/{phone}/token/{token}/cer/{cer}")
    Observable<HtmlResponse> submitY1yWinForm(@Path("activity_id") String activityId, @Path("detail_id") String detail, @Path("prize_id") String prizeId, @Path("name") String name, @Path("phone") String phone, @Path("token") String token, @Path("cer") String cer);

    @GET("yao/index.php/Api/getPrizeDetail/activityid/{activityid}/prizeid/{prizeid}")
    Observable<HtmlResponse> getYaoPrizeDetail(@Path("activityid") String activityId, @Path("prizeid") String prizeid);

    /**
     * The final modifiers on parameters here and below have no effect on the request.
     */
    @GET("sao/index.php/Api/getForm/activityId/{activityId}/token/{token}")
    Observable<S1sFormResponse> queryS1sActivityForm(@Path("activityId") final String activityId, @Path("token") final String token);

    /**
     * activity_id and token are fixed fields, and fieldMap adds the form answers; a map key equal
     * to activity_id or token adds a second field with that name rather than replacing the first.
     */
    @FormUrlEncoded
    @POST("sao/index.php/Api/confirmForm")
    Observable<SimpleResponse> submitS1sForm(@Field("activity_id") final String activityId, @Field("token") final String token, @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("sao/index.php/Api/getScanResult")
    Observable<ScanResultResponse> queryScanResult(@Field("data") final String data, @Field("userToken") final String token);

    @FormUrlEncoded
    @POST("sao/index.php/Api/useScanCode")
    Observable<SimpleResponse> useCoupon(@Field("userToken") final String token, @Field("scanType") final String scanType, @Field("id") final String id, @Field("activityId") final String activity_id);

    /**
     * photos is a single string field, so the caller joins its image references into one value
     * before calling.
     */
    @FormUrlEncoded
    @POST("service/index.php/api/addService")
    Observable<SimpleResponse> publishService(@Field("title") final String title, @Field("category") final String category, @Field("description") final String description, @Field("content") final String content, @Field("phone") final String phone, @Field("photos") final String photos, @Field("userToken") final String token);

    /**
     * Same fields as publishService, preceded by serviceid, which selects the entry to update.
     */
    @FormUrlEncoded
    @POST("service/index.php/api/updateService")
    Observable<SimpleResponse> updateMineService(@Field("serviceid") final String mServiceId, @Field("title") final String title, @Field("category") final String category, @Field("description") final String description, @Field("content") final String content, @Field("phone") final String phone, @Field("photos") final String photos, @Field("userToken") final String token);

    /**
     * The path puts the token before serviceId, while the parameters are declared the other way
     * round; binding is by name.
     */
    @GET("service/index.php/Api/closeService/userToken/{userToken}/serviceid/{serviceId}")
    Observable<SimpleResponse> closeMinePublishService(@Path("serviceId") final String serviceId, @Path("userToken") final String token);

    @FormUrlEncoded
    @POST("see/index.php/api/addBulletin")
    Observable<SimpleResponse> sendReport(@Field("content") final String content, @Field("photos") final String photos, @Field("token") final String token);

    /**
     * Both parts are RequestBody: the first is named token, and the file part uses the same name
     * injection as uploadPhoto, so the server sees a file field pic named avatar.jpg.
     */
    @Multipart
    @POST("member/index.php/Api/updateAvator")
    Observable<SimpleResponse> uploadAccountAvatar(@Part("token") RequestBody tokenPart, @Part("file\"; name=\"pic\"; filename=\"avatar.jpg\"") RequestBody filePart);

    @FormUrlEncoded
    @POST("index.php/api/getSearchResult")
    Observable<HtmlResponse> getSearchResult(@Field("keyword") String keyword);

    @GET("bus/index.php/Api/getLineByKeyword/keyword/{keyword}")
    Observable<HtmlResponse> getLineByKeyword(@Path("keyword") String keyword);

    /**
     * Five segments are filled by name; for example, lineId "8", direction "0", begin "A", end "B"
     * and name "X" yield bus/index.php/Api/getLineByID/id/8/direction/0/begin/A/end/B/name/X.
     */
    @GET("bus/index.php/Api/getLineByID/id/{lineId}/direction/{direction}/begin/{begin}/end/{end}/name/{name}")
    Observable<HtmlResponse> getLineById(@Path("lineId") String lineId, @Path("direction")String direction,@Path("begin") String begin,@Path("end") String end,@Path("name") String name);


    /**
     * start fills key1 and end fills key2.
     */
    @GET("bus/index.php/Api/getLineSpan/key1/{start}/key2/{end}")
    Observable<HtmlResponse> getLineSpan(@Path("start") String start,@Path("end") String end);


    /**
     * lineid is declared first but fills the last segment; start and end map to key1 and key2.
     */
    @GET("bus/index.php/Api/getLineSpanDetail/key1/{start}/key2/{end}/line/{lineid}")
    Observable<HtmlResponse> getLineSpanDetail(@Path("lineid") String lineid,@Path("start") String start,@Path("end") String end);

    /**
     * Multipart upload with no module segment, using the same AidImg file-part naming as
     * uploadPhoto.
     */
    @Multipart
    @POST("live/index.php/Api/uploadChatImage")
    Observable<UploadPhotoResponse> uploadIMPhoto(@Part("file\"; name=\"AidImg\"; filename=\"AidImg.jpg\"") RequestBody part);

    @FormUrlEncoded
    @POST("live/index.php/Api/getChatStatus")
    Observable<SimpleResponse> getLiveChatStatus(@Field("channel_id") String channelId);

    @GET("sight/index.php/api/getSpecial/id/{specialId}")
    Observable<HtmlResponse> getSightSpecialDetail(@Path("specialId") String specialId);
}
