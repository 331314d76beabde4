/*
 * Parcelable set of house filter choices, each a list of strings: region, property type, area and
 * price range.
 */
package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HouseCondition implements Parcelable {
    public static final Creator<HouseCondition> CREATOR = new Creator<HouseCondition>() {
        @Override
        public HouseCondition createFromParcel(Parcel source) {
            return new HouseCondition(source);
        }

        @Override
        public HouseCondition[] newArray(int size) {
            return new HouseCondition[size];
        }
    };
    public ArrayList<String> region;
    public ArrayList<String> propertyType;
    public ArrayList<String> area;
    public ArrayList<String> priceRange;

    public HouseCondition() {
    }

    /**
     * Reads the four lists in the same order writeToParcel writes them; if the orders drift apart,
     * values land in the wrong field. A list written as null by writeStringList comes back as
     * null, not as an empty list.
     */
    protected HouseCondition(Parcel in) {
        this.region = in.createStringArrayList();
        this.propertyType = in.createStringArrayList();
        this.area = in.createStringArrayList();
        this.priceRange = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.region);
        dest.writeStringList(this.propertyType);
        dest.writeStringList(this.area);
        dest.writeStringList(this.priceRange);
    }
}
