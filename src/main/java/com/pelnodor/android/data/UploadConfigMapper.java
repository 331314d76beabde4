package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;

class UploadConfigMapper implements c.c.g {
    final FileUploader owner;

    UploadConfigMapper(FileUploader owner) {
        this.owner = owner;
    }

    public c.c_2<UploadConfigResponse.UploadConfig> toUploadConfig(UploadConfigResponse uploadConfigResponse) {
        return uploadConfigResponse.isSuccess() ? c.c_2.a(uploadConfigResponse.result) : c.c_2.a(new Exception(uploadConfigResponse.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toUploadConfig((UploadConfigResponse) o);
    }
}
