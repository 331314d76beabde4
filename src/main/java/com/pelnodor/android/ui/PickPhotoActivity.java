/*
 * Lets the user take a photo or pick an image, then records its URI and rotation for subclasses to
 * read. Both paths end in onActivityResult, which posts the chosen URI as a sticky UriEvent.
 * onStart takes that event, removes it, and passes its URI through onPhotoReceived to setDestUri,
 * which also reads the image's rotation. The capture URI, the result URI and the rotation survive
 * recreation through onSaveInstanceState and handleExtras.
 */
package com.pelnodor.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.event.UriEvent;
import com.pelnodor.android.exception.NetworkException;
import com.pelnodor.android.router.OrientationUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;

public class PickPhotoActivity extends BaseActivity {

    Uri captureUri;
    Uri destUri;
    int degrees;

    private void deleteCaptureFile() {
        // Deletes the entry that captureUri points to through the content resolver; it does
        // nothing before a capture URI exists.
        if (captureUri != null) getContentResolver().delete(captureUri, null, null);
    }

    protected void onPhotoReceived(Uri uri) {
        setDestUri(uri);
    }

    @Override
    protected boolean handleExtras(Bundle extras) {
        // All three values are restored together, keyed on the capture URI entry that
        // onSaveInstanceState writes; a null bundle, as on a first start, leaves them unchanged.
        if (null != extras && extras.containsKey("capture_dest_uri")) {
            captureUri = extras.getParcelable("capture_dest_uri");
            destUri = extras.getParcelable("dest_uri");
            degrees = extras.getInt("degrees");
        }
        return super.handleExtras(extras);
    }

    protected void setDestUri(Uri uri) {
        if (null != uri) {
            destUri = uri;
            // The rotation is recomputed each time a new URI is accepted, and a null URI keeps
            // both old values.
            degrees = OrientationUtils.getImageDegree(this, uri);
        }
    }

    protected int getLayoutResId() {
        return R.layout.activity_pick_photo;
    }

    protected String getMimeType() {
        return "image/*";
    }

    public Uri getDestUri() throws NetworkException {
        // Until a photo has been received, callers get an exception rather than null.
        if (null == destUri) throw new NetworkException();
        return destUri;
    }

    public int getDegrees() {
        return degrees;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, for either request, deletes the capture entry. When the
        // result is OK, request 4081 posts the stored capture URI and 4082, the code
        // onPickBtnClick uses, posts the URI from the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4081) {
                EventBus.getDefault().postSticky(new UriEvent(captureUri));
            } else if (requestCode == 4082 && null != data) {
                EventBus.getDefault().postSticky(new UriEvent(data.getData()));
            }
        } else {
            deleteCaptureFile();
        }
    }

    @OnClick(R.id.cancel_btn)
    void onCancelBtnClick() {
        finish();
    }

    @OnClick(R.id.capture_btn)
    void onCaptureBtnClick() {
        rx.Observable.just(UUID.randomUUID().toString() + ".jpg")
                .map(new PickPhotoInsertFunc(this))
                .doOnNext(new PickPhotoUriAction(this))
                .subscribe(new PickPhotoCaptureSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Restores what onSaveInstanceState stored; on a first start the bundle is null and
        // nothing changes.
        handleExtras(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.pick_btn)
    void onPickBtnClick() {
        final Intent intent = new Intent();
        intent.setType(getMimeType());
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 4082);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("capture_dest_uri", captureUri);
        outState.putParcelable("dest_uri", destUri);
        outState.putInt("degrees", degrees);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final UriEvent event = EventBus.getDefault().getStickyEvent(UriEvent.class);
        if (null != event) {
            // The event is removed before it is handled, so a later start does not process the
            // same photo again.
            EventBus.getDefault().removeStickyEvent(event);
            onPhotoReceived(event.uri);
        }
    }
}
