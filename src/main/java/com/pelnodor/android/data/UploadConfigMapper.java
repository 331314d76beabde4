/*
 * This is the flatMap step of FileUploader.fetchUploadConfig: a response whose isSuccess holds is
 * reduced to its UploadConfig, and any other becomes an error whose message is the server's
 * state.msg.
 */
package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

class UploadConfigMapper implements rx.functions.Func1 {
    final FileUploader owner;

    UploadConfigMapper(FileUploader owner) {
        this.owner = owner;
    }

    public rx.Observable<UploadConfigResponse.UploadConfig> toUploadConfig(UploadConfigResponse uploadConfigResponse) {
        return uploadConfigResponse.isSuccess() ? rx.Observable.just(uploadConfigResponse.result) : rx.Observable.error(new Exception(uploadConfigResponse.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toUploadConfig((UploadConfigResponse) o);
    }
}
