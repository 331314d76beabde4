/*
 * Takes the auth result, saves its token on the recorder activity and returns the observable that
 * fetches the upload configuration with that token.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

import rx.functions.Func1;
import rx.Observable;

/**
 * Get the upload config.
 */
class AudioUploadConfigFunc implements Func1<AuthResponse.Auth, Observable<UploadConfigResponse.UploadConfig>> {

    final AudioRecorderActivity activity;

    AudioUploadConfigFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<UploadConfigResponse.UploadConfig> call(AuthResponse.Auth auth) {
        // AudioUploadFunc later reads uploadToken from the activity, so this step has to run
        // before the upload step.
        activity.uploadToken = auth.getToken();
        return FileUploader.getInstance().fetchUploadConfig(activity.uploadToken);
    }
}
