/*
 * Status envelope with flat url, category and category_id fields; getData builds a new
 * SplashAction from the three on each call, and SerializedName maps the JSON key category_id onto
 * categoryId.
 */
package com.pelnodor.android.http.response2;

import com.google.gson.annotations.SerializedName;
import com.pelnodor.android.bean.SplashAction;

public class SplashActionResponse extends BaseStatusResponse {
  public String url;
  public String category;
  @SerializedName("category_id")
  public String categoryId;

  public SplashAction getData() {
    return new SplashAction(url, category, categoryId);
  }
}
