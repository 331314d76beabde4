/*
 * Lists the three payment channels that PayResultEvent can report.
 */
package com.pelnodor.android.event;

public enum PayChannel {
    unionpay, wechat, alipay
}
