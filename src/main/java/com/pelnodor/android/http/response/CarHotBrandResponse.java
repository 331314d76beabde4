package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.CarBrand;

import java.util.ArrayList;

/**
 * 热门品牌
 *
 */

public class CarHotBrandResponse extends BaseResponse<ArrayList<CarBrand>> {
}
