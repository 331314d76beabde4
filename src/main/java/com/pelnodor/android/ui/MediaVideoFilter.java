/*
 * Rx predicate for SceneMineReportActivity that compares each item's getType with
 * MediaItem.TYPE_VIDEO. call delegates to isVideo, so any other type is rejected.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.MediaItem;

/**
 * Passes only videos.
 */
class MediaVideoFilter implements rx.functions.Func1<MediaItem, Boolean> {
    final SceneMineReportActivity activity;

    MediaVideoFilter(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public Boolean isVideo(MediaItem mediaItem) {
        return MediaItem.TYPE_VIDEO == mediaItem.getType();
    }

    @Override
    public Boolean call(MediaItem mediaItem) {
        return isVideo(mediaItem);
    }
}
