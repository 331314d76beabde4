/*
 * Encodes a photo bitmap to JPEG bytes for upload, then recycles it, so the caller must not use
 * the bitmap afterwards.
 */
package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import com.pelnodor.android.router.BitmapUtils;

import rx.functions.Func1;

class PhotoBitmapToBytesFunc implements Func1<Bitmap, byte[]> {

    final UploadPhotoActivity activity;

    PhotoBitmapToBytesFunc(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public byte[] call(Bitmap bitmap) {
        byte[] bytes = BitmapUtils.toJpegBytes(bitmap);
        bitmap.recycle();
        return bytes;
    }
}
