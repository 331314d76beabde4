/*
 * BaseEvent wrapping one title string set by the constructor.
 */
package com.pelnodor.android.event;

public class PageTitleChangedEvent extends BaseEvent {
    public String title;

    public PageTitleChangedEvent(String title) {
        this.title = title;
    }
}
