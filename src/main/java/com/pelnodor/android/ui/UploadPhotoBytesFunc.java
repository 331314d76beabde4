package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.UploadPhotoResponse;

import c.c.g;
import c.c_2;

class UploadPhotoBytesFunc implements g<byte[], c_2<UploadPhotoResponse>> {

    final UploadPhotoActivity activity;

    UploadPhotoBytesFunc(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public c_2<UploadPhotoResponse> call(byte[] bytes) {
        // The activity builds the actual request and supplies the response stream for these
        // encoded bytes.
        return activity.uploadBytes(bytes);
    }
}
