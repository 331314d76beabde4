/*
 * Carries two strings, name and url, both set by the constructor.
 */
package com.pelnodor.android.event;

public class NameValueEvent {
    public String name;
    public String url;

    public NameValueEvent(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
