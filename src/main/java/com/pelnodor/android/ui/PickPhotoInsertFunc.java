/*
 * Creates an image entry in MediaStore's external images table, titled with the given string, and
 * returns its content Uri. ContentResolver.insert may return null when the provider cannot create
 * the row.
 */
package com.pelnodor.android.ui;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

class PickPhotoInsertFunc implements rx.functions.Func1<String, Uri> {

    final PickPhotoActivity activity;

    PickPhotoInsertFunc(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Uri call(String description) {
        return insertImage(description);
    }

    Uri insertImage(String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, description);
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
