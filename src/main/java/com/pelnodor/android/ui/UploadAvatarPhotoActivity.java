package com.pelnodor.android.ui;

import android.graphics.Bitmap;

import rx.Observable;

import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class UploadAvatarPhotoActivity extends UploadPhotoActivity {
    @Override
    protected void uploadBitmap(Bitmap bitmap) {
        // Has its own upload chain. getUploadModule throws in this class, so this path must not
        // reach the base buildUploadCall.
        Observable.just(bitmap)
                .map(new BitmapToBytesMapper(this))
                .flatMap(new AvatarUploadMapper(this))
                .compose(new SchedulerTransformer())
                .subscribe(new UploadAvatarSubscriber(this, this));
    }

    @Override
    @Deprecated
    public UploadImageModule getUploadModule() {
        throw new UnsupportedOperationException();
    }
}
