package com.pelnodor.android.event;

public class NameValueEvent {
    public String name;
    public String value;

    public NameValueEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
