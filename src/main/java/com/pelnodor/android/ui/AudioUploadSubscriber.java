/*
 * Finishes the audio upload: a result posts an AudioUploadEvent with the local file path, the
 * returned url and the recorded duration, then closes the activity. On error the activity handles
 * the throwable and then runs onRequestComplete, the same call made on normal completion.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.event.AudioUploadEvent;
import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

class AudioUploadSubscriber extends LifecycleSubscriber<FileUploadResponse.FileUpload> {

    final AudioRecorderActivity activity;

    AudioUploadSubscriber(AudioRecorderActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.onRequestComplete();
    }

    @Override
    public void onError(Throwable e) {
        activity.handleError(e);
        activity.onRequestComplete();
    }

    @Override
    public void onNext(FileUploadResponse.FileUpload upload) {
        // Posting it sticky keeps the event on the bus for subscribers that register after this
        // activity has finished.
        EventBus.getDefault().postSticky(new AudioUploadEvent(activity.audioFile.getAbsolutePath(),
                upload.url, activity.duration));
        activity.finishWithMessage();
    }
}
