/*
 * Follows uploadWithType in FileUploader.uploadFile: a response whose isSuccess holds becomes its
 * FileUpload result, and any other becomes an error carrying the state.msg that
 * UploadResponseHandler filled in.
 */
package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.FileUploadResponse;

class FileUploadMapper implements rx.functions.Func1 {

    final FileUploader owner;

    FileUploadMapper(FileUploader owner) {
        this.owner = owner;
    }

    public rx.Observable<FileUploadResponse.FileUpload> toFileUpload(FileUploadResponse response) {
        return response.isSuccess() ? rx.Observable.just(response.result) : rx.Observable.error(new Exception(response.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toFileUpload((FileUploadResponse) o);
    }
}
