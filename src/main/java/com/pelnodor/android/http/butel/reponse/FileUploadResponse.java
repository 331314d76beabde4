/*
 * Response envelope whose result carries the uploaded file's location, mapped from JSON filepath
 * into url.
 */
package com.pelnodor.android.http.butel.reponse;

import com.google.gson.annotations.SerializedName;

public class FileUploadResponse extends ButelBaseResponse<FileUploadResponse.FileUpload> {

    public static class FileUpload {
        @SerializedName("filepath")
        public String url;
    }

}
