/*
 * Shop banner whose URL comes from ApiUrls.getUploadUrl, overriding Y1yBanner's getApiUrlFor.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.http.ApiUrls;

public class Y1yShopBanner extends Y1yBanner {
    private static final long serialVersionUID = -3412382630768396024L;

    @Override
    public String getBanner() {
        return ApiUrls.getUploadUrl(imgPath);
    }
}
