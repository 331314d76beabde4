/*
 * Base envelope whose data field holds one S1sForm parsed from JSON.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.S1sForm;

public class S1sFormResponse extends BaseResponse<S1sForm> {
}
