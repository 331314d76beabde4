/*
 * Status envelope holding path and second as strings; getData builds a SplashConfig from the web
 * link ApiUrls derives from path and from second parsed as an integer, with 0 as the fallback.
 */
package com.pelnodor.android.http.response2;

import com.pelnodor.android.bean.SplashConfig;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.router.DateUtils;

public class SplashConfigResponse extends BaseStatusResponse {
  public String second;
  public String path;
  public SplashConfig getData() {
    return new SplashConfig(ApiUrls.getWebLink(path), DateUtils.toInteger(second, 0));
  }
}
