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

        ImageLoader.getInstance().destroy();
        // The colour is ARGB, so alpha 0x11 gives a faint dark grey. The one drawable is passed to
        // both the loading and the failure image.
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#11222222"));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // QueueProcessingType.LIFO runs the most recently queued load first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options);

        L.writeDebugLogs(false);
        L.writeLogs(false);

        // Must come last, so the global loader receives the finished options and config.
        ImageLoader.getInstance().init(config.build());
    }

    public static void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public static void clearDiskCache() {
        ImageLoader.getInstance().clearDiskCache();
    }

}
