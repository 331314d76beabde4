/*
 * Serializable shop entry of an activity; Gson maps activity_id and shop_id onto the camel-case
 * fields, while the rest keep their JSON names.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivitiesShop implements Serializable {
    private static final long serialVersionUID = -1491946415916564136L;
    @SerializedName("activity_id")
    public String activityId;
    @SerializedName("shop_id")
    public String shopId;

    public int currentQuantity;
    public int quantity;
    public boolean isSelected;
    public String name;
}
