package com.pelnodor.android.http.response;

/**
 * 通用的response，只有success和message
 *
 */

public class SimpleResponse extends BaseResponse<Void> {

}
