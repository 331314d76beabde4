package com.pelnodor.android.router;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

public final class ImageLoaderHelper {

    public static void initImageLoader(Context context) {
        // This configuration tuning is custom.

        ImageLoader.a().g();
        // The colour is ARGB, so alpha 0x11 gives a faint dark grey. The one drawable is passed to
        // both the a and b builder calls.
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#11222222"));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .a(drawable)
                .b(drawable)
                .a(true)
                .b(true)
                .a();

        // QueueProcessingType.LIFO runs the most recently queued load first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .a(3)
                .b(4)
                .a(QueueProcessingType.LIFO)
                .a(options);

        L.a(false);
        L.b(false);

        // Must come last, so the global loader receives the finished options and config.
        ImageLoader.a().a(config.a());
    }

    public static void clearMemoryCache() {
        ImageLoader.a().c();
    }

    public static void clearDiskCache() {
        ImageLoader.a().b();
    }

}
