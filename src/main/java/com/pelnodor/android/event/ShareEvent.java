package com.pelnodor.android.event;

public class ShareEvent {
    public String share;

    public ShareEvent(String share) {
        this.share = share;
    }
}
