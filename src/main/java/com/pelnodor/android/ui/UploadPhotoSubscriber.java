/*
 * Handles the photo upload response: on success it extracts the photo path from the response data
 * and publishes it through the activity, otherwise it shows an error toast.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.UploadPhotoResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import org.json.JSONException;

class UploadPhotoSubscriber extends NetworkSubscriber<UploadPhotoResponse> {

    final UploadPhotoActivity activity;

    UploadPhotoSubscriber(UploadPhotoActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors also call resetUpload, while the null and failed-response paths in onNext
        // only show a toast.
        e.printStackTrace();
        App.toast(R.string.msg_photo_upload_err);
        activity.resetUpload();
    }

    @Override
    public void onNext(UploadPhotoResponse response) {
        if (response == null) {
            App.toast(R.string.msg_photo_upload_err);
            return;
        }
        if (response.isSuccess()) {
            // A JSONException while extracting the path gives the generic upload error toast
            // instead of a result.
            try {
                activity.publishPhotoResult(activity.extractPhotoPath(response.data));
            } catch (JSONException e) {
                App.toast(R.string.msg_photo_upload_err);
            }
        } else {
            // A server-reported failure shows the message carried in the response.
            App.toast(response.message);
        }
    }
}
