/*
 * Shows a list of image URLs in the gallery screen when an observable delivers it, using the
 * context captured at construction.
 */
package com.pelnodor.android.router;

import android.content.Context;

import com.pelnodor.android.ui.ImageGalleryActivity;

import java.util.ArrayList;

import rx.functions.Action1;

class ImageShowAction implements Action1 {
    final UrlRouter host;
    final Context context;

    ImageShowAction(UrlRouter urlRouter, Context ctx) {
        this.host = urlRouter;
        this.context = ctx;
    }

    public void call(ArrayList<String> images) {
        ImageGalleryActivity.start(this.context, images);
    }

    @Override
    public void call(Object o) {
        // Raw Action1 entry point that casts and delegates, so a value that is not a list throws
        // ClassCastException.
        call((ArrayList<String>) o);
    }
}
