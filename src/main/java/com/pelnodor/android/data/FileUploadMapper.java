package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.FileUploadResponse;

class FileUploadMapper implements c.c.g {

    final FileUploader owner;

    FileUploadMapper(FileUploader owner) {
        this.owner = owner;
    }

    public c.c_2<FileUploadResponse.FileUpload> toFileUpload(FileUploadResponse response) {
        return response.isSuccess() ? c.c_2.a(response.result) : c.c_2.a(new Exception(response.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toFileUpload((FileUploadResponse) o);
    }
}
