/*
 * Turns encoded photo bytes into the upload observable by delegating to the activity's
 * buildUploadCall, so the request details stay in UploadPhotoActivity.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.UploadPhotoResponse;

import rx.functions.Func1;
import rx.Observable;

class UploadPhotoBytesFunc implements Func1<byte[], Observable<UploadPhotoResponse>> {

    final UploadPhotoActivity activity;

    UploadPhotoBytesFunc(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<UploadPhotoResponse> call(byte[] bytes) {
        return activity.buildUploadCall(bytes);
    }
}
