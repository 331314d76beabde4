package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.BaseAccountInfo;

/**
 * 获取用户信息
 *
 */

public class AccountInfoResponse extends BaseResponse<BaseAccountInfo> {
}
