/*
 * Stores each emitted Uri in the activity's captureUri field, replacing any earlier value. It
 * neither returns anything nor starts the camera itself.
 */
package com.pelnodor.android.ui;

import android.net.Uri;

class PickPhotoUriAction implements rx.functions.Action1<Uri> {

    final PickPhotoActivity activity;

    PickPhotoUriAction(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Uri uri) {
        setImageUri(uri);
    }

    void setImageUri(Uri uri) {
        activity.captureUri = uri;
    }
}
