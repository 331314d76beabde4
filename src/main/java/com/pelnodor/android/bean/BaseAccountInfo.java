/*
 * Parcelable holder for an account's user token, name and mobile number, so it can travel in
 * Intents and Bundles.
 */
package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseAccountInfo implements Parcelable {

    public static final Creator<BaseAccountInfo> CREATOR = new Creator<BaseAccountInfo>() {
        @Override
        public BaseAccountInfo createFromParcel(Parcel source) {
            return new BaseAccountInfo(source);
        }

        @Override
        public BaseAccountInfo[] newArray(int size) {
            return new BaseAccountInfo[size];
        }
    };
    public String mobile;
    public String name;
    public String userToken;

    public BaseAccountInfo() {
    }

    /**
     * Arguments come in the order token, name, mobile, the reverse of the field declarations.
     */
    public BaseAccountInfo(String userToken, String name, String mobile) {
        this.userToken = userToken;
        this.name = name;
        this.mobile = mobile;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them: userToken, name, mobile.
     * Changing one order without the other silently swaps the fields.
     */
    protected BaseAccountInfo(Parcel in) {
        this.userToken = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userToken);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
    }
}
