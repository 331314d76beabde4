/*
 * Hot message tied to a car serial, adding serial_id from the JSON.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

public class CarHotMessage extends HotMessage {
    private static final long serialVersionUID = 8472362297035433597L;
    @SerializedName("serial_id")
    public String serialId;
}
