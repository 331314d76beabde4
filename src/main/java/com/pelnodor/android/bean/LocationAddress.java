/*
 * Plain holder for one address string, with no parsing or checks.
 */
package com.pelnodor.android.bean;

public class LocationAddress {

    public String address;

}
