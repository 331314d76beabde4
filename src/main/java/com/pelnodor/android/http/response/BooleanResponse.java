/*
 * Base envelope whose data field is read as a single Boolean value.
 */
package com.pelnodor.android.http.response;

public class BooleanResponse extends BaseResponse<Boolean> {
}
