/*
 * Sends a WeChat pay request built from server-issued parameters. It creates and registers an API
 * client, then checks the installed client's supported API level. If the level is too low, it
 * shows a toast and runs onFailure. Otherwise it fills a PayReq and sends it, then runs onSuccess.
 * Either callback may be null.
 */
package com.pelnodor.module.wxpay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayHelper {
    public static void pay(Activity context, WxPayParams params, Runnable onSuccess, Runnable onFailure) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
        msgApi.registerApp("WECHAT_APP_ID");

        // minimum WeChat API level that supports payment
        if (msgApi.getWXAppSupportAPI() < 570425345) {
            Toast.makeText(context, "您的微信客户端不支持支付功能", Toast.LENGTH_SHORT).show();
            if (onFailure != null) {
                onFailure.run();
            }
        } else {
            PayReq req = new PayReq();
            req.appId = "WECHAT_APP_ID";
            req.partnerId = params.partnerId;
            req.prepayId = params.prepayId;
            req.nonceStr = params.nonceStr;
            // The long timestamp is sent as its decimal string, so 1500000000 becomes
            // "1500000000".
            req.timeStamp = params.timestamp + "";
            req.packageValue = params.packageValue;
            req.sign = params.sign;

            msgApi.sendReq(req);
            // onSuccess runs as soon as the request has been handed to sendReq. It does not wait
            // for the payment outcome.
            if (onSuccess != null) {
                onSuccess.run();
            }
        }

    }
}
