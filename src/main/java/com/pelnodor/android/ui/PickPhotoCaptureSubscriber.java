/*
 * Receives a content Uri and starts the system camera with ACTION_IMAGE_CAPTURE. EXTRA_OUTPUT asks
 * the camera to write the photo to that Uri, and the result returns to the activity under request
 * code 4081.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class PickPhotoCaptureSubscriber extends LifecycleSubscriber<Uri> {

    final PickPhotoActivity activity;

    PickPhotoCaptureSubscriber(PickPhotoActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(Uri uri) {
        launchCamera(uri);
    }

    void launchCamera(Uri uri) {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to the Uri instead of
        // returning only a small thumbnail.
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(i, 4081);
    }

    // Completion and errors are deliberately ignored here.
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}
}
