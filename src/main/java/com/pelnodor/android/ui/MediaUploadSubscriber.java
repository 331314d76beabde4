/*
 * Consumes file upload results for the media activity. Each result is posted as a sticky
 * AudioUploadEvent, then the activity finishes with a toast. Errors go to handleError, and both
 * error and completion hide the loading indicator.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.event.AudioUploadEvent;
import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

class MediaUploadSubscriber extends LifecycleSubscriber<FileUploadResponse.FileUpload> {

    final MediaUploadPhotoActivity activity;

    MediaUploadSubscriber(MediaUploadPhotoActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleUploadResult(FileUploadResponse.FileUpload upload) {
        // The event carries the local file's absolute path, the returned URL and mediaDuration.
        // postSticky keeps it in EventBus, so a subscriber that registers for sticky events after
        // this activity closes still receives it.
        EventBus.getDefault().postSticky(new AudioUploadEvent(activity.mediaFile.getAbsolutePath(), upload.url, activity.mediaDuration));
        activity.finishWithToast();
    }

    @Override
    public void onError(Throwable e) {
        activity.handleError(e);
        activity.hideLoading();
    }

    @Override
    public void onCompleted() {
        activity.hideLoading();
    }

    @Override
    public void onNext(FileUploadResponse.FileUpload upload) {
        handleUploadResult(upload);
    }
}
