/*
 * Scene post mapped from JSON with image, video and audio lists; getMediaItems flattens them into
 * MediaItem values.
 */
package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SceneEntity {

    public String title;

    public String content;

    @SerializedName("category_id")
    public String catsId;

    @SerializedName("imagepath")
    public String imagePath;
    @SerializedName("imagelist")
    public List<MediaEntity> imageList;
    @SerializedName("videolist")
    public List<MediaEntity> videoList;
    @SerializedName("audiolist")
    public List<MediaEntity> audioList;

    /**
     * Adds images, then videos, then audios; a null list is skipped, so the result can be empty
     * but never null, e.g. two images and one audio give PHOTO, PHOTO, AUDIO.
     */
    public List<MediaItem> getMediaItems() {
        List<MediaItem> list = new ArrayList<>();

        if (imageList != null) {
            for (MediaEntity i : imageList) {
                MediaItem item = new MediaItem(null, i.src, MediaItem.TYPE_PHOTO);
                // Only photo items get the scene's imagePath prefix; video and audio items keep
                // the empty default.
                item.imagePath = imagePath;
                list.add(item);
            }
        }
        if (videoList != null) {
            for (MediaEntity i : videoList) {
                list.add(new MediaItem(null, i.src, i.duration, MediaItem.TYPE_VIDEO));
            }
        }

        if (audioList != null) {
            for (MediaEntity i : audioList) {
                list.add(new MediaItem(null, i.src, i.duration, MediaItem.TYPE_AUDIO));
            }
        }

        return list;
    }

    public static class MediaEntity {
        public String src;
        public long duration;
    }
}
