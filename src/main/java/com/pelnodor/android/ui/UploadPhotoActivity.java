/*
 * Uploads a picked photo and publishes the result. setDestUri triggers uploadByResourceId, which
 * loads a bitmap for the given integer on the IO scheduler. Null bitmaps are dropped, and the rest
 * go to UploadPhotoBitmapSubscriber on the main thread. uploadBitmap turns a bitmap into bytes and
 * flat-maps them with UploadPhotoBytesFunc. publishPhotoResult posts a sticky PhotoUploadEvent
 * built from the destination URI and the returned id, then finishes.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Photo;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.PhotoUploadEvent;
import com.pelnodor.android.exception.NetworkException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.UploadPhotoResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.ScreenUtils;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

/**
 * Subclasses supply the upload module through getUploadModule.
 */
public abstract class UploadPhotoActivity extends PickPhotoActivity {
    /**
     * launch and startPhotoUpload below are plain aliases, and all three pass the same fixed flag
     * value.
     */
    public static void start(Context context, Class<? extends UploadPhotoActivity> activityClass) {
        ActivityNavigator.start(context, activityClass, 268435456);
    }

    public static void launch(Context context, Class<? extends UploadPhotoActivity> activityClass) { start(context, activityClass); }

    public static void startPhotoUpload(Context context, Class<? extends UploadPhotoActivity> activityClass) { start(context, activityClass); }

    private void uploadByResourceId(int resourceId) {
        // subscribeOn moves just, map and filter to the IO scheduler. observeOn delivers each
        // surviving bitmap on the main thread.
        Observable.just(Integer.valueOf(resourceId))
                .map(new LoadPhotoBitmapFunc(this))
                .filter(new BitmapNonNullFilter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadPhotoBitmapSubscriber(this, this));
    }

    void publishPhotoResult(String photoId) {
        App.showToast(Integer.valueOf(R.string.upload_pic_posted));
        // If getDestUri throws NetworkException, no event is posted. The toast has already shown,
        // and the activity still finishes.
        try {
            Uri uri = getDestUri();
            Photo photo = new Photo(uri.toString(), photoId);
            EventBus.getDefault().postSticky(new PhotoUploadEvent(photo));
        } catch (NetworkException ignored) {}
        finish();
    }

    protected Observable<UploadPhotoResponse> buildUploadCall(byte[] bytes) {
        // getUploadModule is called once per upload. The body is typed image/jpeg, so the bytes
        // should be JPEG.
        return ServiceFactory.createService(ApiService.class)
                .uploadPhoto(getUploadModule(), RequestBody
                        .create(MediaType.parse("image/jpeg"), bytes));
    }

    protected String extractPhotoPath(Object rawValue) throws JSONException {
        // The cast is unchecked, so a non-String value throws ClassCastException.
        return (String)rawValue;
    }

    public abstract UploadImageModule getUploadModule();

    void resetUpload() { destUri = null; }

    @Override
    protected void setDestUri(Uri dest) {
        super.setDestUri(dest);
        // Each destination change starts a new upload, passing getDegrees() as the integer.
        uploadByResourceId(getDegrees());
    }

    protected void uploadBitmap(Bitmap bitmap) {
        Observable.just(bitmap)
                .map(new PhotoBitmapToBytesFunc(this))
                .flatMap(new UploadPhotoBytesFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new UploadPhotoSubscriber(this, this));
    }

    @Override
    public void onAttachedToWindow () {
        super.onAttachedToWindow();
        // The window sits at the bottom. content_holder, which the layout must contain, is
        // stretched to the full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        View contentHolder = findViewById(R.id.content_holder);
        contentHolder.getLayoutParams().width
                = ScreenUtils.getInstance(this).getScreenWidth();
    }
}
