package com.pelnodor.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
    private String scanType;
    private String couponId;
    private String activityId;
    private String shopName;
    private String prizeName;
    private String prizeType;
    private String validDate;

    public Coupon(String scanType, String couponId, String activityId, String shopName,
                  String prizeName, String prizeType, String validDate) {
        this.scanType = scanType;
        this.couponId = couponId;
        this.activityId = activityId;
        this.shopName = shopName;
        this.prizeName = prizeName;
        this.prizeType = prizeType;
        this.validDate = validDate;
    }

    /**
     * The read order must match writeToParcel.
     */
    protected Coupon(Parcel in) {
        this.scanType = in.readString();
        this.couponId = in.readString();
        this.activityId = in.readString();
        this.shopName = in.readString();
        this.prizeName = in.readString();
        this.prizeType = in.readString();
        this.validDate = in.readString();
    }

    public String getScanType() {
        return scanType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    /**
     * 0 未领奖, 1 已领奖, 2 兑奖, 3 已过期.
     */
    public int getPrizeType() {
        return Integer.parseInt(prizeType);
    }

    /**
     * The scan result's timeSlot: "immediately", or the hour before which the coupon is used.
     */
    public String getValidDate() {
        return validDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scanType);
        dest.writeString(this.couponId);
        dest.writeString(this.activityId);
        dest.writeString(this.shopName);
        dest.writeString(this.prizeName);
        dest.writeString(this.prizeType);
        dest.writeString(this.validDate);
    }
}
