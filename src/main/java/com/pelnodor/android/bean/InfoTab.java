package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoTab implements Parcelable {

    public static final Creator<InfoTab> CREATOR = new Creator<InfoTab>() {
        @Override
        public InfoTab createFromParcel(Parcel source) {
            return new InfoTab(source);
        }

        @Override
        public InfoTab[] newArray(int size) {
            return new InfoTab[size];
        }
    };
    public String id;
    public String name;

    public InfoTab() {
    }

    protected InfoTab(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }
}
