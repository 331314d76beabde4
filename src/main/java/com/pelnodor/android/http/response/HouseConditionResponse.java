/*
 * Base envelope whose data field holds one HouseCondition parsed from JSON.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.HouseCondition;

public class HouseConditionResponse extends BaseResponse<HouseCondition>{
}
