/*
 * Success means state equals the string "0"; null or any other value is failure.
 */
package com.pelnodor.android.http.response;

/**
 * HTTP 返回的基础数据
 *
 */

public class BaseResponse<T> {
    public String html;
    public String state;
    public String message;
    public T data;

    public boolean isSuccess() {
        return "0".equals(state);
    }
}
