/*
 * Wraps one title string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

/**
 * title
 */
public class TitleEvent {
    public String title;

    public TitleEvent(String title) {
        this.title = title;
    }
}
