package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import c.Observable;

import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class UploadAvatarPhotoActivity extends UploadPhotoActivity {
    @Override
    protected void uploadBitmap(Bitmap bitmap) {
        // Has its own upload chain. deleteCaptureFile throws in this class, so this path must not
        // reach the base uploadPhotoBytes.
        Observable.a(bitmap)
                .e(new BitmapToBytesMapper(this))
                .c(new AvatarUploadMapper(this))
                .a(new SchedulerTransformer())
                .b(new UploadAvatarSubscriber(this, this));
    }

    @Override
    @Deprecated
    public UploadImageModule deleteCaptureFile() {
        throw new UnsupportedOperationException();
    }
}
