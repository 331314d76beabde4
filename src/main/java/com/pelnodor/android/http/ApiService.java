package com.pelnodor.android.http;

import com.a.b.ba;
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

/**
 * Retrofit interface. Every path lacks a leading slash, so it resolves under the base URL's own
 * path, and that base URL must end with "/". Most paths start with a server module name such as
 * travel, member or fee. The casing of "api" and "Api" differs between modules and must be kept
 * exactly as written.
 */
public interface ApiService {

    /**
     * The {type} value fills the first path segment, so it picks the server module rather than a
     * content kind. getInfo below works the same way.
     */
    @GET("{type}/index.php/api/getDetail/id/{contentId}")
    c.c_2<HtmlResponse> getInfoDetail(@Path(value = "type") String type, @Path(value = "contentId") String contentId);

    @GET("{type}/index.php/api/getIndex/type/{typeId}")
    c.c_2<HtmlResponse> getInfo(@Path(value = "type") String type, @Path(value = "typeId") String typeId);

    @GET("travel/index.php/Api/getSitesById/siteid/{siteId}")
    c.c_2<HtmlPhoneNumberResponse> getTravelSiteDetail(@Path("siteId") String siteId);

    @GET("travel/index.php/Api/getLineById/lineid/{lineId}")
    c.c_2<HtmlPhoneNumberResponse> getTravelLineDetail(@Path("lineId") String lineId);

    @GET("travel/index.php/Api/getNotesById/noteid/{noteId}")
    c.c_2<HtmlPhoneNumberResponse> getTravelNoteDetail(@Path("noteId") String noteId);

    @GET("travel/index.php/Api/getLineList/category/{category}")
    c.c_2<HtmlResponse> getTravelLineInfo(@Path("category") String category);

    @GET("travel/index.php/Api/getNotesList")
    c.c_2<HtmlResponse> getTravelNotesInfo();

    @FormUrlEncoded
    @POST("travel/index.php/Api/commentNotes/")
    c.c_2<SimpleResponse> sendTravelNoteComment(@Field("noteid") String noteid, @Field("content") String content, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("travel/index.php/Api/bookLine")
    c.c_2<SimpleResponse> bookTravelLine(@Field("lineid") String lineid, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("userToken") String userToken);

    /**
     * This POSTs id, type and userToken as form fields. infomationShareIncrement hits the same
     * action by GET, with only the id carried in the path.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/Api/setShareIncrement/")
    c.c_2<SimpleResponse> shareIncrement(@Path("module") String module, @Field("id") String id, @Field("type") String type, @Field("userToken") String userToken);

    @GET("map/index.php/Api/getIndex")
    c.c_2<HtmlResponse> getMapIndex();

    /**
     * The two getFavStatus overloads share one endpoint. This one sends no type field at all, so
     * pick the overload that matches what the module expects.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/api/getlike")
    c.c_2<BooleanResponse> getFavStatus(@Path(value = "module") String module, @Field("id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("{module}/index.php/api/getlike")
    c.c_2<BooleanResponse> getFavStatus(@Path(value = "module") String module, @Field("id") String id, @Field("type") String sType, @Field("userToken") String userToken);

    /**
     * The toggleFav overloads mirror getFavStatus: same endpoint, and only the second one sends a
     * type field.
     */
    @FormUrlEncoded
    @POST("{module}/index.php/api/togglelike")
    c.c_2<BooleanResponse> toggleFav(@Path(value = "module") String module, @Field("id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("{module}/index.php/api/togglelike")
    c.c_2<BooleanResponse> toggleFav(@Path(value = "module") String module, @Field("id") String id, @Field("type") String sType, @Field("userToken") String userToken);

    /**
     * The V2 like calls always use the fixed "like" module and key the item by refer_id instead of
     * a module in the path. The status comes back as an Integer, not a boolean.
     */
    @FormUrlEncoded
    @POST("like/index.php/Api/getLike")
    c.c_2<BaseResponse<Integer>> getFavStatusV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("like/index.php/Api/addLike")
    c.c_2<SimpleResponse> addFavV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("like/index.php/Api/removeLike")
    c.c_2<SimpleResponse> remoteFavV2(@Field("type") String type, @Field("refer_id") String id, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("comment/index.php/api/addComment")
    c.c_2<SimpleResponse> addComment(@Field("type") String type, @Field("refer_id") String id, @Field("detail") String detail, @Field("userToken") String userToken);

    /**
     * This uses the same endpoint as addComment. Only the extra reply_id field marks the comment
     * as a reply.
     */
    @FormUrlEncoded
    @POST("comment/index.php/api/addComment")
    c.c_2<SimpleResponse> replyComment(@Field("type") String type, @Field("refer_id") String id, @Field("detail") String detail, @Field("userToken") String userToken, @Field("reply_id") String replyId);

    @GET("member/index.php/Api/getBaseInfo/userToken/{userToken}")
    c.c_2<AccountInfoResponse> getBaseInfo(@Path("userToken") String userToken);

    @FormUrlEncoded
    @POST("spot/index.php/Api/addSpot")
    c.c_2<SimpleResponse> publishSceneReport(@Field("userToken") String userToken, @Field("category_id") String categoryId, @Field("title") String title, @Field("content") String content, @Field("imagelist") String imageList, @Field("videolist") String videoList, @Field("audiolist") String audioList);

    /**
     * The part name embeds quotes to add attributes, so the Content-Disposition header reads
     * name="file"; name="AidImg"; filename="AidImg.jpg". Changing the quoting changes that header.
     * The module path segment comes from the string form of the UploadImageModule value.
     */
    @Multipart
    @POST("{module}/index.php/api/uploadImage")
    c.c_2<UploadPhotoResponse> uploadPhoto(@Path("module") UploadImageModule module, @Part("file\"; name=\"AidImg\"; filename=\"AidImg.jpg\"") ba file);

    @FormUrlEncoded
    @POST("spot/index.php/Api/mySpot")
    c.c_2<HtmlResponse> getMineScene(@Field("userToken") String userToken);

    @GET("spot/index.php/Api/getCategoryList")
    c.c_2<SceneCategoryListResponse> getSceneCategoryList();

    @FormUrlEncoded
    @POST("spot/index.php/Api/getMySpotById")
    c.c_2<BaseResponse<SceneEntity>> getMineSceneDetail(@Field("spot_id") String sceneId, @Field("userToken") String userToken);

    @FormUrlEncoded
    @POST("spot/index.php/Api/updateSpot")
    c.c_2<SimpleResponse> updateSceneReport(@Field("spot_id") String spotId, @Field("userToken") String userToken, @Field("category_id") String categoryId, @Field("title") String title, @Field("content") String content, @Field("imagelist") String imageList, @Field("videolist") String videoList, @Field("audiolist") String audioList);

    @GET("spot/index.php/Api/spotDetail")
    c.c_2<HtmlResponse> getSceneDetail(@Query("spot_id") String id);

    @GET("member/index.php/api/likeList/userToken/{userToken}")
    c.c_2<HtmlResponse> getLikeList(@Path("userToken") String userToken);

    @GET("spot/index.php/Api/getIndex")
    c.c_2<HtmlResponse> getSceneIndex();

    @GET
    c.c_2<HtmlResponse> getSceneCategory(@Url String url);

    @GET
    c.c_2<HtmlResponse> getMapDetail(@Url String url);

    @GET
    c.c_2<HtmlResponse> getBigMap(@Url String url);

    @GET
    c.c_2<HtmlResponse> getDetail(@Url String url);

    @GET
    c.c_2<HtmlResponse> getLiveContent(@Url String url);

    @GET
    c.c_2<HtmlResponse> getServiceCategoryDetail(@Url String url);

    @GET
    c.c_2<HtmlResponse> getPayContent(@Url String url);

    @GET
    c.c_2<HtmlResponse> getPayInfo(@Url String url);

    @GET("live/index.php/Api/getIndex")
    c.c_2<HtmlResponse> getLiveIndex();

    @GET("service/index.php/Api/getCategoryList")
    c.c_2<ServiceCategoryListResponse> getServiceCategoryList();

    @GET("houseCard/index.php/api/getselector")
    c.c_2<HouseConditionResponse> getHouseCondition();

    @FormUrlEncoded
    @POST("houseCard/index.php/api/getindex")
    c.c_2<HtmlResponse> getHouseConditionResult(@Field("region") String region, @Field("propertyType") String propertyType, @Field("area") String area, @Field("priceRange") String priceRange);

    @GET("houseCard/index.php/api/getdetail/index/{index}")
    c.c_2<HtmlResponse> getHouseDetailById(@Path("index") String index);

    @GET("houseCard/index.php/api/gethelp")
    c.c_2<HtmlResponse> getHouseHelp();

    @GET("carCard/index.php/api/getHotBrand")
    c.c_2<CarHotBrandResponse> getCarHotBrand();

    @GET("carCard/index.php/api/getBrandList")
    c.c_2<CarBrandListResponse> getCarBrandList();

    @GET("carCard/index.php/api/getSerialByBrandID/id/{id}")
    c.c_2<CarBrandDealerListResponse> getCarBrandDealerList(@Path("id") String id);

    @GET("carCard/index.php/api/gethelp")
    c.c_2<HtmlResponse> getCarHelp();

    @GET("carCard/index.php/api/getCarDetail/id/{id}")
    c.c_2<HtmlResponse> getCarDetailById(@Path("id") String id);

    @GET("carCard/index.php/api/getshopcenter")
    c.c_2<HtmlResponse> getCarShopCenter();

    @GET("carCard/index.php/api/getshopdetail/id/{id}")
    c.c_2<HtmlResponse> getCarShopDetailById(@Path("id") String id);

    @GET("service/index.php/Api/getServiceById/serviceid/{serviceId}/type/{type}")
    c.c_2<HtmlPhoneNumberResponse> getServiceDetail(@Path("serviceId") String sid, @Path("type") String type);

    /**
     * Path values bind by name, not by position. Here userToken is the first argument but the
     * second segment, so swapping arguments at a call site fills the wrong segment.
     */
    @GET("service/index.php/Api/getMyPost/category/{categoryId}/userToken/{userToken}")
    c.c_2<HtmlResponse> getMinePublishList(@Path("userToken") String userToken, @Path("categoryId") String categoryId);

    /**
     * Binding is by name, so the argument order here only happens to match the URL order.
     */
    @GET("service/index.php/Api/getMyPostById/serviceid/{serviceId}/userToken/{userToken}")
    c.c_2<PublishServiceResponse> getMinePublishServiceById(@Path("serviceId") String serviceId, @Path("userToken") String userToken);

    @GET("member/index.php/Api/index/userToken/{userToken}")
    c.c_2<HtmlResponse> getMemberIndex(@Path("userToken") String userToken);

    @GET("service/index.php/Api/getServiceList/category/{category}")
    c.c_2<HtmlResponse> getServiceCategoryInfo(@Path("category") String category);

    @GET("bus/index.php/Api/getAutoComplete/term/{term}")
    c.c_2<BusAutoCompleteResponse> getAutoComplete(@Path("term") String term);

    /**
     * Three methods call payBill with the same parameters. Each declares a different response type
     * (Alipay request, WeChat params, HTML), so the pay_type sent must match the method used.
     */
    @GET("fee/index.php/Api/payBill")
    c.c_2<BaseResponse<AlipayRequest>> getAlipayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    @GET("fee/index.php/Api/payBill")
    c.c_2<BaseResponse<WxPayParams>> getWechatPayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    @GET("fee/index.php/Api/payBill")
    c.c_2<HtmlResponse> getUnionpayEntity(@Query("bill_id") String billId, @Query("pay_type") String payType);

    @GET("fee/index.php/Api/payQuery")
    c.c_2<HtmlResponse> queryPayResult(@Query("bill_id") String billId, @Query("userToken") String userToken);

    /**
     * This is a GET even though it removes a fee user. The fee_id travels as a query parameter.
     */
    @GET("fee/index.php/Api/removeUser")
    c.c_2<SimpleResponse> removePayUser(@Query("fee_id") String feeId);

    @FormUrlEncoded
    @POST("fee/index.php/Api/unsubscribeGjj")
    c.c_2<BaseResponse<String>> unsubscribeGJJ(@Field("userToken") String userToken);

    /**
     * Free text such as advice is put into path segments, so it is percent-encoded into the URL
     * rather than sent as a request body.
     */
    @GET("member/index.php/Api/setFeedback/userToken/{userToken}/adviceType/{adviceType}/advice/{advice}")
    c.c_2<HtmlResponse> setFeedback(@Path("userToken") String userToken, @Path("adviceType") String adviceType, @Path("advice") String advice);

    @GET("member/index.php/Api/walletDetail/userToken/{userToken}/type/{type}")
    c.c_2<HtmlResponse> getWalletList(@Path("userToken") String userToken, @Path("type") String type);

    @GET("member/index.php/Api/getReservList/userToken/{userToken}/type/{type}")
    c.c_2<HtmlResponse> getReservList(@Path("userToken") String userToken, @Path("type") String type);

    @GET("member/index.php/Api/getReservDetail/userToken/{userToken}/reservid/{reservid}/type/{type}")
    c.c_2<HtmlResponse> getReservDetail(@Path("userToken") String userToken, @Path("reservid") String reservid, @Path("type") String type);

    @GET("member/index.php/Api/getPrizeDetail/userToken/{userToken}/prizeid/{prizeid}/code/{code}")
    c.c_2<HtmlResponse> getPrizeDetail(@Path("userToken") String userToken, @Path("prizeid") String prizeid, @Path("code") String code);

    /**
     * The caller supplies the whole URL. cashBackCardsReserve below also appends name, mobile and
     * money as query parameters to whatever URL it is given.
     */
    @GET
    c.c_2<SimpleResponse> cancelReserve(@Url String url);

    /**
     * The name and code values become path segments and are percent-encoded the same way as the
     * feedback text.
     */
    @GET("member/index.php/Api/modifyBaseInfo/userToken/{userToken}/mobile/{mobile}/name/{name}/code/{code}")
    c.c_2<HtmlResponse> modifyBaseInfo(@Path("userToken") String userToken, @Path("mobile") String mobile, @Path("name") String name, @Path("code") String code);

    /**
     * The contacts field carries the whole list as one JSON string in a single form field.
     */
    @FormUrlEncoded
    @POST("member/index.php/Api/importContactList")
    c.c_2<HtmlResponse> importContactList(@Field("userToken") String userToken, @Field("contacts") String json);

    @GET("member/index.php/Api/wallet/userToken/{userToken}")
    c.c_2<HtmlResponse> getWallet(@Path("userToken") String userToken);

    @GET
    c.c_2<SimpleResponse> cashBackCardsReserve(@Url String url, @Query("name") String name, @Query("mobile") String mobile, @Query("money") String cardValue);

    @GET("member/index.php/Api/IdonateCoupon/token/{token}/toid/{toid}/code/{code}")
    c.c_2<HtmlResponse> donateCoupon(@Path("token") String token, @Path("toid") String toid, @Path("code") String code);

    @FormUrlEncoded
    @POST("fee/index.php/Api/getIndex")
    c.c_2<HtmlResponse> getFeeIndex(@Field("userToken") String userToken);

    /**
     * This hits the same endpoint as importContactList, and the give field is the only difference.
     * getGiveFriendList and getFriendList pair up the same way.
     */
    @FormUrlEncoded
    @POST("member/index.php/Api/importContactList")
    c.c_2<HtmlResponse> importGiveContactList(@Field("userToken") String token, @Field("contacts") String json, @Field("give") String give);

    @FormUrlEncoded
    @POST("member/index.php/Api/getFriendList")
    c.c_2<HtmlResponse> getGiveFriendList(@Field("userToken") String token, @Field("contacts") String json, @Field("give") String give);

    @FormUrlEncoded
    @POST("member/index.php/Api/getFriendList")
    c.c_2<HtmlResponse> getFriendList(@Field("userToken") String token, @Field("contacts") String json);

    /**
     * This is the GET counterpart of shareIncrement and sends no userToken.
     */
    @GET("{module}/index.php/Api/setShareIncrement/id/{id}")
    c.c_2<SimpleResponse> infomationShareIncrement(@Path("module") String module, @Path("id") String infomationId);

    @GET("lawbreak/index.php/api/getlist/id/{id}")
    c.c_2<HtmlResponse> getLawBreakDetail(@Path("id") String id);

    @GET("lawbreak/index.php/api/getJiazhaoList/id/{id}")
    c.c_2<HtmlResponse> getLawBreakLicenseDetail(@Path("id") String id);

    @GET("lawbreak/index.php/api/getindex")
    c.c_2<HtmlResponse> getLawBreakIndex();

    /**
     * FieldMap keys become form field names as-is. All four lawbreak vehicle calls take every
     * parameter from the caller's map.
     */
    @FormUrlEncoded
    @POST("lawbreak/index.php/api/queryCarInfoApi")
    c.c_2<AddVehicleResponse> queryVehicle(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/addCarInfoApi")
    c.c_2<AddVehicleResponse> addNewVehicle(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/queryUserInfoApi")
    c.c_2<AddVehicleResponse> queryVehicleByLicense(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("lawbreak/index.php/api/addUserInfoApi")
    c.c_2<AddVehicleResponse> addNewVehicleByLicense(@FieldMap Map<String, String> fieldMap);

    /**
     * The two delete calls differ only in the server action. One removes a vehicle record and the
     * other a licence record, each keyed by its own id.
     */
    @GET("lawbreak/index.php/api/deleteuserinfo/id/{id}")
    c.c_2<SimpleResponse> deleteVehicle(@Path("id") String id);

    @GET("lawbreak/index.php/api/deleteJiaZhaoUserInfo/id/{id}")
    c.c_2<SimpleResponse> deleteLicenseVehicle(@Path("id") String id);

    @GET("index.php/api/getIndex")
    c.c_2<HtmlResponse> getIndex();

    @GET("sao/index.php/Api/getActivity/activityId/{activityId}")
    c.c_2<HtmlResponse> getS1sActivitys(@Path("activityId") String activityId);

    /**
     * The isTemp value is sent as a plain path segment string.
     */
    @GET("yao/index.php/Api/getActivity/activityId/{activityId}/isTemp/{isTemp}")
    c.c_2<HtmlResponse> getYaoActivitys(@Path("activityId") String activityId, @Path("isTemp") String isTemp);

    @GET("yao/index.php/Api/IcheckY1yTimes/id/{id}/token/{token}")
    c.c_2<Y1yTimesResponse> queryY1yTimes(@Path("id") String id, @Path("token") String token);

    @GET("yao/index.php/Api/IgetWinList/id/{id}/token/{token}")
    c.c_2<HtmlResponse> queryY1yWinList(@Path("id") String id, @Path("token") String token);

    /**
     * All seven values, including the name and phone, travel as path segments. The argument order
     * matches the URL order here.
     */
    @GET("yao/index.php/Api/IgetPrize/activity_id/{activity_id}/detail_id/{detail_id}/prize_id/{prize_id}/name/{name}/phone/{phone}/token/{token}/cer/{cer}")
    c.c_2<HtmlResponse> submitY1yWinForm(@Path("activity_id") String activityId, @Path("detail_id") String detail, @Path("prize_id") String prizeId, @Path("name") String name, @Path("phone") String phone, @Path("token") String token, @Path("cer") String cer);

    @GET("yao/index.php/Api/getPrizeDetail/activityid/{activityid}/prizeid/{prizeid}")
    c.c_2<HtmlResponse> getYaoPrizeDetail(@Path("activityid") String activityId, @Path("prizeid") String prizeid);

    @GET("sao/index.php/Api/getForm/activityId/{activityId}/token/{token}")
    c.c_2<S1sFormResponse> queryS1sActivityForm(@Path("activityId") final String activityId, @Path("token") final String token);

    /**
     * The fixed fields and the map entries are encoded into the same form body. A map key of
     * activity_id or token therefore sends that field twice.
     */
    @FormUrlEncoded
    @POST("sao/index.php/Api/confirmForm")
    c.c_2<SimpleResponse> submitS1sForm(@Field("activity_id") final String activityId, @Field("token") final String token, @FieldMap Map<String, String> fieldMap);

    /**
     * The data field is passed to the server exactly as the caller supplies it, together with the
     * user token.
     */
    @FormUrlEncoded
    @POST("sao/index.php/Api/getScanResult")
    c.c_2<ScanResultResponse> queryScanResult(@Field("data") final String data, @Field("userToken") final String token);

    @FormUrlEncoded
    @POST("sao/index.php/Api/useScanCode")
    c.c_2<SimpleResponse> useCoupon(@Field("userToken") final String token, @Field("scanType") final String scanType, @Field("id") final String id, @Field("activityId") final String activity_id);

    @FormUrlEncoded
    @POST("service/index.php/api/addService")
    c.c_2<SimpleResponse> publishService(@Field("title") final String title, @Field("category") final String category, @Field("description") final String description, @Field("content") final String content, @Field("phone") final String phone, @Field("photos") final String photos, @Field("userToken") final String token);

    @FormUrlEncoded
    @POST("service/index.php/api/updateService")
    c.c_2<SimpleResponse> updateMineService(@Field("serviceid") final String mServiceId, @Field("title") final String title, @Field("category") final String category, @Field("description") final String description, @Field("content") final String content, @Field("phone") final String phone, @Field("photos") final String photos, @Field("userToken") final String token);

    /**
     * The URL has userToken before serviceid, while the arguments take serviceId first. Binding by
     * name keeps this correct.
     */
    @GET("service/index.php/Api/closeService/userToken/{userToken}/serviceid/{serviceId}")
    c.c_2<SimpleResponse> closeMinePublishService(@Path("serviceId") final String serviceId, @Path("userToken") final String token);

    @FormUrlEncoded
    @POST("see/index.php/api/addBulletin")
    c.c_2<SimpleResponse> sendReport(@Field("content") final String content, @Field("photos") final String photos, @Field("token") final String token);

    /**
     * The token goes in its own part. The file part uses the same quoting as uploadPhoto,
     * producing name "pic" and filename "avatar.jpg".
     */
    @Multipart
    @POST("member/index.php/Api/updateAvator")
    c.c_2<SimpleResponse> uploadAccountAvatar(@Part("token") ba tokenPart, @Part("file\"; name=\"pic\"; filename=\"avatar.jpg\"") ba filePart);

    @FormUrlEncoded
    @POST("index.php/api/getSearchResult")
    c.c_2<HtmlResponse> getSearchResult(@Field("keyword") String keyword);

    @GET("bus/index.php/Api/getLineByKeyword/keyword/{keyword}")
    c.c_2<HtmlResponse> getLineByKeyword(@Path("keyword") String keyword);

    /**
     * All five values become path segments, so begin, end and name are percent-encoded into the
     * URL.
     */
    @GET("bus/index.php/Api/getLineByID/id/{lineId}/direction/{direction}/begin/{begin}/end/{end}/name/{name}")
    c.c_2<HtmlResponse> getLineById(@Path("lineId") String lineId, @Path("direction")String direction,@Path("begin") String begin,@Path("end") String end,@Path("name") String name);


    @GET("bus/index.php/Api/getLineSpan/key1/{start}/key2/{end}")
    c.c_2<HtmlResponse> getLineSpan(@Path("start") String start,@Path("end") String end);


    /**
     * The lineid argument comes first but fills the last segment. start and end map to key1 and
     * key2.
     */
    @GET("bus/index.php/Api/getLineSpanDetail/key1/{start}/key2/{end}/line/{lineid}")
    c.c_2<HtmlResponse> getLineSpanDetail(@Path("lineid") String lineid,@Path("start") String start,@Path("end") String end);

    /**
     * This uses the same multipart part naming as uploadPhoto, but with a fixed live module.
     */
    @Multipart
    @POST("live/index.php/Api/uploadChatImage")
    c.c_2<UploadPhotoResponse> uploadIMPhoto(@Part("file\"; name=\"AidImg\"; filename=\"AidImg.jpg\"") ba part);

    @FormUrlEncoded
    @POST("live/index.php/Api/getChatStatus")
    c.c_2<SimpleResponse> getLiveChatStatus(@Field("channel_id") String channelId);

    @GET("sight/index.php/api/getSpecial/id/{specialId}")
    c.c_2<HtmlResponse> getSightSpecialDetail(@Path("specialId") String specialId);
}
