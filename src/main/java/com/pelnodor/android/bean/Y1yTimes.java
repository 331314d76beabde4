/*
 * Holds an int count and a raw data string, and implements Parcelable by hand.
 */
package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Y1yTimes implements Parcelable {
    public int count;
    public String data;

    /**
     * Parses data as a double and truncates it, so "3.0" gives 3 and "2.9" gives 2. Null becomes
     * the text "null" through String.valueOf and, like any unparsable text, yields -1. The count
     * field plays no part here.
     */
    public int getY1yTimes() {
        int count;
        try {
            count = Double.valueOf(String.valueOf(data)).intValue();// solution for double data
        } catch (Exception e) {
            count = -1;
        }
        return count;
    }

    public Y1yTimes() {
    }

    /**
     * Reads data before count, matching the order in writeToParcel.
     */
    protected Y1yTimes(Parcel in) {
        data = in.readString();
        count = in.readInt();
    }

    public static final Creator<Y1yTimes> CREATOR = new Creator<Y1yTimes>() {
        @Override
        public Y1yTimes createFromParcel(Parcel in) {
            return new Y1yTimes(in);
        }

        @Override
        public Y1yTimes[] newArray(int size) {
            return new Y1yTimes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeInt(count);
    }
}
