package com.pelnodor.android.ui;

import com.pelnodor.android.data.FileUploader;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

/**
 * Turns a token string into the upload config request, passing it unchanged.
 */
class UploadConfigFunc implements c.c.g<String, c.c_2<UploadConfigResponse.UploadConfig>> {
    final SceneMineReportActivity activity;

    UploadConfigFunc(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public c.c_2<UploadConfigResponse.UploadConfig> getUploadConfig(String str) {
        return FileUploader.getInstance().fetchUploadConfig(str);
    }

    @Override
    public c.c_2<UploadConfigResponse.UploadConfig> call(String s) {
        return getUploadConfig(s);
    }
}
