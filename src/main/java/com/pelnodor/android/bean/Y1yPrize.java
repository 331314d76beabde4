/*
 * Serializable prize data with images, stock and price strings, its shop and user comments, mapped
 * from JSON with a few snake_case keys.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Y1yPrize implements Serializable {
    private static final long serialVersionUID = 97015418550011025L;
    public String id; // 奖品id

    public String shortDescription;// 简短描述

    public ArrayList<PrizeBanner> prizeImages;// 奖品图片

    public String runningOrder;// 顺序

    /**
     * Stock counts and price arrive as strings, so callers have to parse them before doing
     * arithmetic.
     */
    public String currentQuantity;// 当前库存

    public String total;// 总的库存

    public String price;// 价格

    public Y1yBanner image;// 摇到后显示的大图

    public String startTime;// 开始时间

    public String name;// 奖品名称

    public String description;// 描述

    @SerializedName("shop_id")
    public String shopId;// 店铺id

    public String endTime;// 结束时间

    /**
     * The nested Y1yShop has its own prizeList, so prize and shop data can nest inside each other.
     */
    @SerializedName("sw_shop")
    public Y1yShop shop;

    @SerializedName("sw_comment")
    public ArrayList<Y1yComment> comment;

    public String introduction;// html 富文本

    public int isNeedCer;

}
