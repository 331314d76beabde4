/*
 * Request body holding one value, serialized by Gson under the JSON name appid.
 */
package com.pelnodor.android.http.butel.request;

import com.google.gson.annotations.SerializedName;

public class AppIdRequest {

    @SerializedName("appid")
    public String appId;

    public AppIdRequest(String appId) {
        this.appId = appId;
    }

}
