package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.CarBrand;

import java.util.List;
import java.util.Map;

/**
 * 车辆品牌列表
 *
 */

public class CarBrandListResponse extends BaseResponse<Map<String, List<CarBrand>>> {
}
