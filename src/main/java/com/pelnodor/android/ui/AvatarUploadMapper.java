package com.pelnodor.android.ui;

import com.a.b.ar;
import com.a.b.ba;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.data.AccountPrefs;

import c.c.g;
import c.c_2;

/**
 * Builds the avatar upload request from JPEG bytes, sending the account token as a text part next
 * to the image part.
 */
class AvatarUploadMapper implements g<byte[], c_2<SimpleResponse>> {

    final UploadAvatarPhotoActivity activity;

    AvatarUploadMapper(UploadAvatarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public c_2<SimpleResponse> call(byte[] f) {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            return c_2.a(e);
        }
        return ServiceFactory.createService(ApiService.class).uploadAccountAvatar(
                ba.create(ar.a("text"), token),
                ba.create(ar.a("image/jpeg"), f)
        );
    }
}
