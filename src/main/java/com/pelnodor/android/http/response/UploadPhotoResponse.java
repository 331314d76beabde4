/*
 * Base envelope with untyped data, so Gson chooses its Java structure.
 */
package com.pelnodor.android.http.response;

public class UploadPhotoResponse extends BaseResponse<Object> {

}
