/*
 * Rx flatMap step that maps one media item to the Observable returned by
 * SceneMineReportActivity.buildMediaUpload. call delegates to startUpload, which adds no logic of
 * its own.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.MediaItem;

class MediaUploadFunc implements rx.functions.Func1<MediaItem, rx.Observable<MediaItem>> {
    final SceneMineReportActivity activity;

    MediaUploadFunc(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public rx.Observable<MediaItem> startUpload(MediaItem mediaItem) {
        return activity.buildMediaUpload(mediaItem);
    }

    @Override
    public rx.Observable<MediaItem> call(MediaItem mediaItem) {
        return startUpload(mediaItem);
    }
}
