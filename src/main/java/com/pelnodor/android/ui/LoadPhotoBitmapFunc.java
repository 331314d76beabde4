/*
 * Loads the photo at the activity's destination uri as a scaled bitmap with the given rotation,
 * returning null after an error toast when loading fails.
 */
package com.pelnodor.android.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.exception.NetworkException;
import com.pelnodor.android.router.BitmapUtils;

import rx.functions.Func1;

class LoadPhotoBitmapFunc implements Func1<Integer, Bitmap> {

    final UploadPhotoActivity activity;

    LoadPhotoBitmapFunc(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call(Integer rotation) {
        try {
            Uri uri = activity.getDestUri();
            Bitmap bitmap = BitmapUtils.loadScaledBitmap(activity, uri, 800, rotation);
            // A null or already recycled bitmap gets the upload error message, while a
            // NetworkException below gets the load error message.
            if (bitmap == null || bitmap.isRecycled()) {
                App.toast(R.string.msg_photo_upload_err);
                return null;
            }
            return bitmap;
        } catch (NetworkException e) {
            App.toast(R.string.msg_photo_load_err);
        }
        // BitmapNonNullFilter drops this null before encoding.
        return null;
    }
}
