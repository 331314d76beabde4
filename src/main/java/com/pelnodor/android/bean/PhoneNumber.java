/*
 * Holds a single phone string, with no behaviour of its own.
 */
package com.pelnodor.android.bean;

public class PhoneNumber {
    public String phone;
}
