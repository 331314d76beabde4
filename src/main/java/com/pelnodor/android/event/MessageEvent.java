/*
 * BaseEvent wrapping one message string set by the constructor.
 */
package com.pelnodor.android.event;

public class MessageEvent extends BaseEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
