/*
 * Predicate that keeps only non-null bitmaps, so the null that LoadPhotoBitmapFunc returns on
 * failure can be dropped.
 */
package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import rx.functions.Func1;

class BitmapNonNullFilter implements Func1<Bitmap, Boolean> {

    final UploadPhotoActivity activity;

    BitmapNonNullFilter(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(Bitmap bitmap) {
        return bitmap != null;
    }
}
