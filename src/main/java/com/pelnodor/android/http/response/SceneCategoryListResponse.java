package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.SceneCategory;

import java.util.List;

/**
 * 获取场景种类
 *
 */

public class SceneCategoryListResponse extends BaseResponse<List<SceneCategory>> {
}
