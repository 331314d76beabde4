/*
 * Builds its banner URL from imgSrc via ApiUrls.getServiceUrl, unlike siblings that use imgPath.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.http.ApiUrls;

public class Y1yHelpBanner extends S1sBanner {
    private static final long serialVersionUID = 5025290101953074545L;
    @Override
    public String getBanner() {
        return ApiUrls.getServiceUrl(imgSrc);
    }
}
