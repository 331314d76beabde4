/*
 * BaseEvent whose constructor sets the mode: no argument gives refresh false with url null, while
 * passing a url gives refresh true.
 */
package com.pelnodor.android.event;

public class RefreshWebEvent extends BaseEvent {
    public boolean refresh;
    public String url;

    public RefreshWebEvent() {
        this.refresh = false;
    }

    public RefreshWebEvent(String url) {
        this.refresh = true;
        this.url = url;
    }
}
