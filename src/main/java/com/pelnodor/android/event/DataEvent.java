/*
 * Wraps a single data string, assigned in the constructor but left mutable.
 */
package com.pelnodor.android.event;

public class DataEvent {
    public String data;

    public DataEvent(String data) {
        this.data = data;
    }
}
