/*
 * Turns encoded avatar image bytes into an upload request: it reads the account token and sends it
 * together with the bytes as two request body parts to the account avatar service.
 */
package com.pelnodor.android.ui;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.data.AccountPrefs;

import rx.functions.Func1;
import rx.Observable;

class AvatarUploadMapper implements Func1<byte[], Observable<SimpleResponse>> {

    final UploadAvatarPhotoActivity activity;

    AvatarUploadMapper(UploadAvatarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<SimpleResponse> call(byte[] f) {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            return Observable.error(e);
        }
        // The token part is sent as text and the image part as image/jpeg, matching the JPEG bytes
        // BitmapToBytesMapper produces.
        return ServiceFactory.createService(ApiService.class).uploadAccountAvatar(
                RequestBody.create(MediaType.parse("text"), token),
                RequestBody.create(MediaType.parse("image/jpeg"), f)
        );
    }
}
