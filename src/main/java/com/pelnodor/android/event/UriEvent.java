/*
 * BaseEvent wrapping one android.net.Uri, stored as given by the constructor.
 */
package com.pelnodor.android.event;

import android.net.Uri;

/**
 * 传递Uri的事件
 */
public class UriEvent extends BaseEvent {
    public Uri uri;

    public UriEvent(Uri uri) {
        this.uri = uri;
    }
}
