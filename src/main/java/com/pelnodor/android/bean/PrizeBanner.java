/*
 * Banner that resolves imgPath through ApiUrls.getDownloadUrl instead of the parent's
 * ApiUrls.getApiUrl.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.http.ApiUrls;

public class PrizeBanner extends S1sBanner {
    private static final long serialVersionUID = 6551397737512549380L;

    @Override
    public String getBanner() {
        return ApiUrls.getDownloadUrl(imgPath);
    }
}
