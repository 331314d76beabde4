/*
 * Hands each bitmap delivered to call on to the photo activity's uploadBitmap; the host is passed
 * to the RequestSubscriber base.
 */
package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class UploadPhotoBitmapSubscriber extends RequestSubscriber<Bitmap> {

    final UploadPhotoActivity activity;

    UploadPhotoBitmapSubscriber(UploadPhotoActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void call(Bitmap bitmap) {
        activity.uploadBitmap(bitmap);
    }
}
