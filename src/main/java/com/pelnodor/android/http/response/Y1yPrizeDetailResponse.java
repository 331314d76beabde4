/*
 * Extends the raw base envelope, so its data is untyped, and adds prize, shop and an activity id
 * read from JSON activity_id.
 */
package com.pelnodor.android.http.response;

import com.google.gson.annotations.SerializedName;
import com.pelnodor.android.bean.Y1yPrize;
import com.pelnodor.android.bean.Y1yShop;

public class Y1yPrizeDetailResponse extends BaseResponse {
    private static final long serialVersionUID = 4476776865559387570L;
    public Y1yPrize prize;
    public Y1yShop shop;
    @SerializedName("activity_id")
    public String activityId;
}
