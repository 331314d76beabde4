/*
 * Receives the recorder built for the recorder screen and hands it to the activity's
 * onRecorderReady. On failure it prints the stack trace, resets the screen to idle and shows an
 * error toast; completion carries no data and changes nothing.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class AudioRecorderSubscriber extends LifecycleSubscriber<omrecorder.Recorder> {

    final AudioRecorderActivity activity;

    AudioRecorderSubscriber(AudioRecorderActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.setStatus(AudioState.idle);
        App.toast(R.string.audio_recorder_error);
    }

    @Override
    public void onCompleted() {
        // Ignored
    }

    @Override
    public void onNext(omrecorder.Recorder recording) {
        activity.onRecorderReady(recording);
    }
}
