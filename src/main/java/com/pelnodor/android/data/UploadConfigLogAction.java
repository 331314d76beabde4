/*
 * Logs the whole upload-config response as JSON in FileUploader.fetchUploadConfig before
 * UploadConfigMapper checks it, so failed responses are logged too.
 */
package com.pelnodor.android.data;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

class UploadConfigLogAction implements rx.functions.Action1 {
    final FileUploader owner;

    UploadConfigLogAction(FileUploader owner) {
        this.owner = owner;
    }

    public void logUploadConfig(UploadConfigResponse uploadConfigResponse) {
        Log.d(">>>", (new Gson()).toJson(uploadConfigResponse));
    }

    @Override
    public void call(Object o) {
        logUploadConfig((UploadConfigResponse) o);
    }
}
