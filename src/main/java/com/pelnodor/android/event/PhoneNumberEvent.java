/*
 * Wraps one phone string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class PhoneNumberEvent {
    public String phone;

    public PhoneNumberEvent(String phone) {
        this.phone = phone;
    }
}
