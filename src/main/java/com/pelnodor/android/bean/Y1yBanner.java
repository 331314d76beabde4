/*
 * Banner with an optional prizeId that resolves imgPath through ApiUrls.getApiUrlFor rather than
 * the parent's getApiUrl; Y1yShopBanner overrides it again.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnodor.android.http.ApiUrls;

public class Y1yBanner extends S1sBanner {
    private static final long serialVersionUID = 5025290101953074545L;

    @SerializedName("prize_id")
    public String prizeId;// 奖品id 如果不为 空 则表示该banner是奖品的图片

    @Override
    public String getBanner() {
        return ApiUrls.getApiUrlFor(imgPath);
    }
}
