/*
 * Network subscriber for SceneMineReportActivity. When the media stream emits, it logs the media
 * list given at construction and then submits the report with that list and the stored title.
 */
package com.pelnodor.android.ui;

import android.util.Log;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.bean.MediaItem;

import java.util.List;

class MediaListSubscriber extends NetworkSubscriber<List<MediaItem>> {
    final SceneMineReportActivity activity;
    /**
     * The list and the title are fixed at construction, so each onNext submits the same report
     * data.
     */
    final List mediaItems;
    final String reportTitle;

    MediaListSubscriber(SceneMineReportActivity activity, SubscriptionHost subscriptionHost, List list, String reportTitle) {
        super(subscriptionHost);
        this.activity = activity;
        this.mediaItems = list;
        this.reportTitle = reportTitle;
    }

    public void handleMediaList(List<MediaItem> list) {
        Log.d("###", mediaItems.toString());
        activity.submitReport(reportTitle, mediaItems);
    }

    @Override
    public void onNext(List<MediaItem> list) {
        handleMediaList(list);
    }
}
