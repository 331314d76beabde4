/*
 * Rx Func2 that pairs a media item with an upload config. It posts the item's local file to the
 * config's upload URL as video/mp4 with the activity's auth token, then writes the returned URL
 * into the item's remoteUrl.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.data.FileUploader;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

import java.io.File;

class MediaUploadCombiner implements rx.functions.Func2<MediaItem, UploadConfigResponse.UploadConfig, MediaItem> {
    final SceneMineReportActivity activity;

    MediaUploadCombiner(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public MediaItem call(MediaItem mediaItem, UploadConfigResponse.UploadConfig uploadConfig) {
        try {
            // Reads activity.auth, which SceneMineReportAuthAction stores. The item is changed in
            // place, and the same instance is returned.
            mediaItem.remoteUrl = FileUploader.getInstance().postFile(uploadConfig.uploadUrl, activity.auth.getToken(), new File(mediaItem.getLocalPath()), "video/mp4").result.url;
            return mediaItem;
        } catch (Exception e) {
            // Any failure, including a missing auth, is passed on to the stream as an error.
            throw rx.exceptions.Exceptions.propagate(e);
        }
    }
}
