/*
 * BaseEvent wrapping one notice string set by the constructor.
 */
package com.pelnodor.android.event;

public class NoticeEvent extends BaseEvent {
    public String notice;

    public NoticeEvent(String notice) {
        this.notice = notice;
    }
}
