/*
 * Uploads a photo for IM as a raw image/jpeg request body through uploadIMPhoto, and builds the
 * photo path by joining the path and src fields of the upload result.
 */
package com.pelnodor.android.ui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.UploadPhotoResponse;

public class IMUploadPhotoActivity extends UploadPhotoActivity {

    @Override
    public UploadImageModule getUploadModule() {
        // Throws on every call, so an upload module is never supplied by this class.
        throw new UnsupportedOperationException();
    }

    @Override
    protected rx.Observable<UploadPhotoResponse> buildUploadCall(byte[] bytes) {
        return ServiceFactory.createService(ApiService.class)
                .uploadIMPhoto(com.squareup.okhttp.RequestBody.create(com.squareup.okhttp.MediaType.parse("image/jpeg"), bytes));
    }

    @Override
    protected String extractPhotoPath(Object result) {
        // Gson converts the result to a JSON tree. For example, path "/img/" and src "a.jpg" give
        // "/img/a.jpg". A missing key makes get return null, and the following getAsString call
        // throws.
        JsonObject object = new Gson().toJsonTree(result).getAsJsonObject();
        return object.get("path").getAsString() + object.get("src").getAsString();
    }
}
