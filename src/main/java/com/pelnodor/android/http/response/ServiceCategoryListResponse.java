package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.ServiceCategory;

import java.util.List;

/**
 * 获取服务类型
 *
 */

public class ServiceCategoryListResponse extends BaseResponse<List<ServiceCategory>> {
}
