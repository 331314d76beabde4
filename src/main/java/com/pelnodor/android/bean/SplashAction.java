package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Splash Click Action
 *
 */
public class SplashAction {
    public String category;// 0: url web. 2: see details. 3: project. 4 activity details.
    public String url;
    @SerializedName(value = "categoryId", alternate = {"category_id"})
    public String categoryId;// category id relative with category.

    /**
     * Parameter order is url, category, categoryId, not the field order, so the two strings are
     * easy to swap.
     */
    public SplashAction(String url, String category, String categoryId) {
        this.url = url;
        this.category = category;
        this.categoryId = categoryId;
    }
}
