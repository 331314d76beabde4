/*
 * BaseEvent wrapping one keyword string set by the constructor.
 */
package com.pelnodor.android.event;

/**
 * keyword event
 */
public class KeywordEvent extends BaseEvent {
    public String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}
