/*
 * Wraps one image string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class ImageEvent {
    public String image;

    public ImageEvent(String image) {
        this.image = image;
    }
}
