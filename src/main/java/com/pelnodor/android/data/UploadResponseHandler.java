/*
 * Fills the FileUploadResponse that postFile returns from the HTTP outcome by writing state.rc,
 * state.msg and result.url, which FileUploadMapper later checks.
 */
package com.pelnodor.android.data;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.pelnodor.android.http.butel.reponse.FileUploadResponse;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseHandler extends TextHttpResponseHandler {

    final FileUploader owner;
    final FileUploadResponse response;

    UploadResponseHandler(FileUploader owner, FileUploadResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        // An HTTP failure gets rc -1, with the response body as the message.
        response.state.rc = -1;
        response.state.msg = responseString;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            JSONObject object = new JSONObject(content);
            // Missing keys fall back to rc -1, an empty message and an empty url.
            response.state.rc = object.optInt("code", -1);
            response.state.msg = object.optString("desc", "");
            response.result.url =  object.optString("filepath", "");
            // A body without filepath counts as a failure even when code says success; for example
            // {"code":0,"filepath":""} ends with rc -1.
            if (TextUtils.isEmpty(response.result.url)) {
                response.state.rc = -1;
                response.state.msg = "上传失败";
            }
        } catch (JSONException e) {
            // A body that is not JSON also ends with rc -1, with the parser's message.
            response.state.rc = -1;
            response.state.msg = e.getMessage();
        }
    }
}
