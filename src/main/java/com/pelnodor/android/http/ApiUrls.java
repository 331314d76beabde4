/*
 * Builds request addresses by joining base URLs with relative paths, and assembles the common form
 * parameters, including a token-and-time signature, that requests attach. During class
 * initialization domain, baseUrl and apiUrl are computed once, in that order. Every helper reads
 * the mutable baseUrl or apiUrl at call time, while BASE_URL and SERVER_URL are fixed copies taken
 * at initialization.
 */
package com.pelnodor.android.http;

import com.pelnodor.android.App;
import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.router.DateUtils;
import com.pelnodor.android.router.InstallInfo;
import com.pelnodor.android.router.SignUtils;
import com.pelnodor.android.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * api url
 */
public final class ApiUrls {

    public static String domain = "cityportal.example";

    /**
     * Reassigning domain later does not rebuild baseUrl or apiUrl; each of those must be
     * reassigned on its own.
     */
    public static String baseUrl = "http://www." + domain;
    public static String apiUrl = baseUrl + "/zj201701/";

    // Retrofit 的基础地址, 以及加公共请求头和 userToken 的服务器地址
    public static final String BASE_URL = apiUrl;
    public static final String SERVER_URL = baseUrl;

    // 评论业务
    public static String getPublishCommentUrl(CommentType type) {
        return apiUrl + type.url + "/IpublishComment";
    }

    public static String getCheckCommentUrl(CommentType type) {
        return apiUrl + type.url + "/IcheckComment";
    }

    public static Map<String, String> getCommonParams(){
        // Each call builds a fresh HashMap, so a caller can add fields without affecting other
        // requests.
        HashMap<String,String> maps=new HashMap<>();
        maps.put("mobileType", "2");
        maps.put("zdevice", "2");
        maps.put("zversion", InstallInfo.getVersionName(App.getApp()));
        try {
            String token = AccountPrefs.getInstance().getAccount().getToken();
            // A single timestamp string feeds both the signed input and ztimestamp, so the two
            // always match; it has 14 digits, running from year to second.
            String timestamp = DateUtils.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
            maps.put("zsign", SignUtils.sign(token+timestamp+"SIGN_SALT_PLACEHOLDER"));
            maps.put("ztimestamp", timestamp);
        } catch (ApiException e) {

        }

        // If any call in the try throws ApiException, the returned map holds only mobileType,
        // zdevice and zversion, with no zsign or ztimestamp.
        return maps;
    }

    public static Map<String, String> getAppType() {
        return getCommonParams();
    }
    // 获取完整API地址
    public static String getApiUrl(String subApiUrl) {
        // apiUrl as initialized already ends with a slash, so subApiUrl should not begin with one;
        // the same holds for the helpers below that add to apiUrl.
        return apiUrl + subApiUrl;
    }

    public static String getApiUrlFor(String apiUrl) {
        return ApiUrls.apiUrl + apiUrl;
    }

    // 获取完整Service地址
    public static String getServiceUrl(String subApi) {
        return apiUrl + subApi;
    }

    public static String getDownloadUrl(String subApiUrl) {
        return apiUrl + subApiUrl;
    }

    public static String getUploadUrl(String subApiUrl) {
        return apiUrl + subApiUrl;
    }

    public static String getWebUrl(String subUrl) {
        // For example, "/news/1.html" becomes baseUrl followed by that path, while any value
        // beginning with "http" or "https" is returned unchanged.
        return subUrl.startsWith("http") ? subUrl : baseUrl + subUrl;
    }

    public final static String getWebLink(String webSubUrl) {
        // Unlike getWebUrl, this always prefixes baseUrl, even when the argument is already an
        // absolute address.
        return baseUrl + webSubUrl;
    }

    public final static String getSeeBulletinImageUrl(String imageUrl) {
        return apiUrl + "Public/Uploads/imgs/see-bulletins/" + imageUrl;
    }

    public final static String getFigureTextImageUrl(String imageUrl) {
        return apiUrl + "/MG/Public/Uploads/imgs/figuretext/" + imageUrl;
    }
}
