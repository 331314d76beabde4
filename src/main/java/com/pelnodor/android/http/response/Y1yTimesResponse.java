/*
 * Base envelope whose data field holds one Y1yTimes parsed from JSON.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.Y1yTimes;

public class Y1yTimesResponse extends BaseResponse<Y1yTimes> {
}
