/*
 * Rx predicate for SceneMineReportActivity that passes only media items whose remoteUrl is null or
 * empty. MediaUploadCombiner fills that field after a post, so items it has handled fail this
 * test.
 */
package com.pelnodor.android.ui;

import android.text.TextUtils;

import com.pelnodor.android.bean.MediaItem;

class MediaMissingRemoteFilter implements rx.functions.Func1<MediaItem, Boolean> {
    final SceneMineReportActivity activity;

    MediaMissingRemoteFilter(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public Boolean isMissingRemote(MediaItem mediaItem) {
        return TextUtils.isEmpty(mediaItem.getRemoteUrl());
    }

    @Override
    public Boolean call(MediaItem mediaItem) {
        return isMissingRemote(mediaItem);
    }
}
