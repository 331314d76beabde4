/*
 * BaseEvent wrapping one tag string set by the constructor.
 */
package com.pelnodor.android.event;

/**
 * tag event
 */
public class TagEvent extends BaseEvent {
    public String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
