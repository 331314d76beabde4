package com.pelnodor.android.ui;

import com.pelnodor.android.bean.MediaItem;

/**
 * Passes only items whose type equals 8.
 */
class MediaVideoFilter implements rx.functions.Func1<MediaItem, Boolean> {
    final SceneMineReportActivity activity;

    MediaVideoFilter(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public Boolean isVideo(MediaItem mediaItem) {
        return 8 == mediaItem.getType();
    }

    @Override
    public Boolean call(MediaItem mediaItem) {
        return isVideo(mediaItem);
    }
}
