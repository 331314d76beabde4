package com.pelnodor.android.http.response;

/**
 * 带有HTML的返回数据
 *
 */

public class HtmlResponse extends SimpleResponse {
}
