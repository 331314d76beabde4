/*
 * Serializable dealer record whose identity, for equals and hashCode, is its id alone.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarBrandDealer implements Serializable{
    private static final long serialVersionUID = 136591381553652388L;
    public String id;

    @SerializedName("brand_id")
    public String brandId;
    public String name;
    public String contacter;
    public String tel;
    public String address;
    public String businessHours;

    @Override
    public boolean equals(Object o) {
        // Equal only when this id is non-null and equals the other dealer's id; the remaining
        // fields are ignored, and a null id makes equals return false.
        if (o instanceof CarBrandDealer && id != null) {
            return id.equals(((CarBrandDealer) o).id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null id into "null", so hashing never throws.
        return String.valueOf(id).hashCode();
    }
}
