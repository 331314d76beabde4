/*
 * Wraps one coupon string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class GiveCouponEvent {
    public String coupon;

    public GiveCouponEvent(String coupon) {
        this.coupon = coupon;
    }
}
