/*
 * Rx flatMap step that passes a string to FileUploader.getInstance().fetchUploadConfig and returns
 * the resulting Observable; call delegates to getUploadConfig unchanged. The emitted UploadConfig
 * is the type whose uploadUrl MediaUploadCombiner posts files to.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.data.FileUploader;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

class UploadConfigFunc implements rx.functions.Func1<String, rx.Observable<UploadConfigResponse.UploadConfig>> {
    final SceneMineReportActivity activity;

    UploadConfigFunc(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public rx.Observable<UploadConfigResponse.UploadConfig> getUploadConfig(String str) {
        return FileUploader.getInstance().fetchUploadConfig(str);
    }

    @Override
    public rx.Observable<UploadConfigResponse.UploadConfig> call(String s) {
        return getUploadConfig(s);
    }
}
