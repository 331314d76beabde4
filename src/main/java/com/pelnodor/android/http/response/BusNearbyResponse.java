/*
 * Base envelope whose data field holds one LocationAddress parsed from JSON.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.LocationAddress;

public class BusNearbyResponse extends BaseResponse<LocationAddress> {
}
