package com.pelnodor.android.event;

public class SceneEvent {
    public String spotId;
    public String url;
    public boolean editable;

    public SceneEvent(String spotId, String url, boolean editable) {
        this.spotId = spotId;
        this.url = url;
        this.editable = editable;
    }
}
