/*
 * BaseEvent carrying one city string, set by the constructor and left mutable.
 */
package com.pelnodor.android.event;

public class CityEvent extends BaseEvent {
    public String city;

    public CityEvent(String city) {
        this.city = city;
    }
}
