/*
 * Wraps one date string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class YaoDateEvent {
    public String date;

    public YaoDateEvent(String date) {
        this.date = date;
    }
}
