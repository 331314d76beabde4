/*
 * Wraps a single Photo reference, stored as given by the constructor.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.Photo;

public class PhotoUploadEvent {
    public Photo photo;

    public PhotoUploadEvent(Photo photo) {
        this.photo = photo;
    }
}
