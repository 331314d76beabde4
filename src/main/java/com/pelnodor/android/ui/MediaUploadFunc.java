package com.pelnodor.android.ui;

import com.pelnodor.android.bean.MediaItem;

/**
 * Maps each media item to its upload stream built by the activity.
 */
class MediaUploadFunc implements c.c.g<MediaItem, c.c_2<MediaItem>> {
    final SceneMineReportActivity activity;

    MediaUploadFunc(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public c.c_2<MediaItem> startUpload(MediaItem mediaItem) {
        return activity.buildMediaUpload(mediaItem);
    }

    @Override
    public c.c_2<MediaItem> call(MediaItem mediaItem) {
        return startUpload(mediaItem);
    }
}
