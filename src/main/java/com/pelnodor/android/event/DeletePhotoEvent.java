/*
 * Carries a photo position; the constructor leaves the title field null.
 */
package com.pelnodor.android.event;

public class DeletePhotoEvent {
    public int position;
    public String title;

    public DeletePhotoEvent(int position) {
        this.position = position;
    }
}
