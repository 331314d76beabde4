/*
 * Serializable brand record parsed by Gson; dealer_id maps to dealerId, and the other fields keep
 * their JSON names.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarBrand implements Serializable {
    private static final long serialVersionUID = 1892399037452921277L;
    public String id;
    @SerializedName("dealer_id")
    public String dealerId;
    public String name;
    public String type;
    public String brandName;
    public String brandImage;
    public String priceRange;

}
