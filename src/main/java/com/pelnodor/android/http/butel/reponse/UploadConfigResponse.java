/*
 * Response envelope whose result gives two endpoints, mapping JSON fileuploadurl and
 * fileprocessurl onto uploadUrl and processUrl respectively.
 */
package com.pelnodor.android.http.butel.reponse;

import com.google.gson.annotations.SerializedName;

public class UploadConfigResponse extends ButelBaseResponse<UploadConfigResponse.UploadConfig> {

    public static class UploadConfig {
        @SerializedName("fileuploadurl")
        public String uploadUrl;
        @SerializedName("fileprocessurl")
        public String processUrl;
    }

}
