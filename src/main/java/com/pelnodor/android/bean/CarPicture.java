/*
 * One car picture; Gson fills imagePath from the src key and serialId from serial_id.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarPicture implements Serializable {
    private static final long serialVersionUID = 2133331547720013458L;
    public String id;

    @SerializedName("serial_id")
    public String serialId;

    @SerializedName("src")
    public String imagePath;
    public String description;
}
