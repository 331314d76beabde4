/*
 * Wraps one text string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;

    }
}
