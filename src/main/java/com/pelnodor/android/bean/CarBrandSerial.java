/*
 * Serializable car serial with its pictures and dealers, parsed by Gson with dealer_id mapped to
 * dealerId.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CarBrandSerial implements Serializable {
    private static final long serialVersionUID = -8202078589899559998L;
    public String id;

    @SerializedName("dealer_id")
    public String dealerId;
    public String name;
    public String type;
    public String brandName;
    public ArrayList<CarPicture> image;
    public ArrayList<CarBrandDealer> dealer;
    public String priceRange;

    /**
     * Returns the first picture's imagePath, or an empty string when image is null or empty, so
     * callers never get an index error.
     */
    public String getFirstPicturePath() {
        if (image == null || image.isEmpty()) {
            return "";
        }
        return image.get(0).imagePath;
    }
}
