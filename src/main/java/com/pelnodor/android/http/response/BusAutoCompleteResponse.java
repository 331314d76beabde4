package com.pelnodor.android.http.response;

import java.util.List;

/**
 * 公交站点联想
 *
 */

public class BusAutoCompleteResponse extends BaseResponse<List<String>> {
}
