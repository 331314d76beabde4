package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.CarBrandDealerSerial;

/**
 * 车系
 *
 */

public class CarBrandDealerListResponse extends BaseResponse<CarBrandDealerSerial> {

}
