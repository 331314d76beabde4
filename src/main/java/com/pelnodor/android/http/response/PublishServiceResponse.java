package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.PublishService;

/**
 * 发布服务返回
 *
 */

public class PublishServiceResponse extends BaseResponse<PublishService> {

}
