/*
 * Serializable shop record with contact details, hours, coordinates, its prizes, branch shops of
 * the same type and banner images.
 */
package com.pelnodor.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Y1yShop implements Serializable {

    private static final long serialVersionUID = -207189541479801047L;

    public String id;
    public String name;// 店名
    public String description;// 简短描述
    public String contacter;
    public String address;// 详细地址
    public String tel;// tel
    public String businessHours;// 营业时间
    /**
     * Coordinates are kept as strings and need parsing before any numeric use.
     */
    public String longitude; // 经度
    public String latitude;// 纬度
    public String introduction;// 介绍

    public ArrayList<Y1yPrize> prizeList;

    public ArrayList<Y1yShop> branchList;

    public ArrayList<Y1yShopBanner> shopImages;
}
