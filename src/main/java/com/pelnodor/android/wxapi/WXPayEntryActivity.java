package com.pelnodor.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelnodor.android.event.PayChannel;
import com.pelnodor.android.event.PayResultEvent;
import com.pelnodor.android.event.PayStatus;

import de.greenrobot.event.EventBus;

/**
 * Receives WeChat payment results and posts them as a PayResultEvent(wechat), which the fee pay
 * screen and the web pay bridge handle.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        this.api.handleIntent(getIntent(), this);
    }

    public void onReq(BaseReq paramBaseReq) {
    }

    public void onResp(BaseResp paramBaseResp) {
        PayResultEvent event = new PayResultEvent(PayChannel.wechat);
        switch (paramBaseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                event.status = PayStatus.success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                event.status = PayStatus.cancel;
                break;
            default:
                event.status = PayStatus.fail;
                break;
        }
        EventBus.getDefault().post(event);
        finish();
    }
}
