/*
 * Encodes a bitmap to JPEG bytes for the avatar upload and then recycles it, so the bitmap must
 * not be drawn or reused after this call.
 */
package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import com.pelnodor.android.router.BitmapUtils;

import rx.functions.Func1;

class BitmapToBytesMapper implements Func1<Bitmap, byte[]> {

    final UploadAvatarPhotoActivity activity;

    BitmapToBytesMapper(UploadAvatarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public byte[] call(Bitmap bitmap) {
        byte[] bytes = BitmapUtils.toJpegBytes(bitmap);
        bitmap.recycle();
        return bytes;
    }
}
