/*
 * Banner image record implementing IBanner, with the image name and source read from the JSON keys
 * "name" and "src". Subclasses override getBanner to resolve the image through a different ApiUrls
 * method, while id, title and link behaviour stay shared.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnodor.android.http.ApiUrls;

public class S1sBanner implements IBanner {
    private static final long serialVersionUID = 4392392560402438865L;
    public String id;
    public String runningOrder;// sort order.
    @SerializedName("name")
    public String imgPath;
    @SerializedName("src")
    public String imgSrc;
    public String description;

    public String shop_id;

    @SerializedName("activity_id")
    public String activityId;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getBanner() {
        return ApiUrls.getApiUrl(imgPath);
    }

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public boolean isWebUrl() {
        return false;
    }

    @Override
    public String getLinkUrl() {
        return null;// S1sBanner no link url.
    }
}
