/*
 * Lists each comment target with its URL path and the query parameter key naming the item, such as
 * building_id for houseCard.
 */
package com.pelnodor.android.bean;

public enum CommentType {
    houseCard("/houseCard/index.php/Index", "building_id"),
    carCard("/carCard/index.php/Index", "serial_id"),
    y1yActivity("/y1y/index.php/Index", "activity_id"),
    y1yShop("/y1y/index.php/Y1y", "shop_id");

    CommentType(String url, String paramKey) {
        this.url = url;
        this.paramKey = paramKey;
    }

    public String url;
    public String paramKey;
}
