/*
 * Splash screen settings, an image path and a display time in seconds, that implement Parcelable
 * by hand.
 */
package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Splash Config
 *
 */
public class SplashConfig implements Parcelable {

    public String path;// Splash Image Server Save Path
    public int second;// Splash Image Display Time With Second


    public SplashConfig() {
    }


    public SplashConfig(String path, int second) {
        this.path = path;
        this.second = second;
    }

    /**
     * Reads path then second, the same order writeToParcel writes them; changing the order on one
     * side only would misread the parcel.
     */
    protected SplashConfig(Parcel in) {
        path = in.readString();
        second = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(second);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel through the
     * protected constructor.
     */
    public static final Creator<SplashConfig> CREATOR = new Creator<SplashConfig>() {
        @Override
        public SplashConfig createFromParcel(Parcel in) {
            return new SplashConfig(in);
        }

        @Override
        public SplashConfig[] newArray(int size) {
            return new SplashConfig[size];
        }
    };
}
