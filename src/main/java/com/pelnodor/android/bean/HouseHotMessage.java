/*
 * Hot message tied to a building, adding building_id from the JSON.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

public class HouseHotMessage extends HotMessage {
    private static final long serialVersionUID = 8472362297035433597L;
    @SerializedName("building_id")
    public String buildingId;
}
