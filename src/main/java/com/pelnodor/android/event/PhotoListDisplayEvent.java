/*
 * Carries an ArrayList of Photo; the constructor keeps the caller's list itself, so later changes
 * to it show through.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.Photo;

import java.util.ArrayList;

public class PhotoListDisplayEvent {
    public ArrayList<Photo> photos;

    public PhotoListDisplayEvent(ArrayList<Photo> photos) {
        this.photos = photos;
    }
}
