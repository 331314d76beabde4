/*
 * Receives callbacks from the WeChat SDK when this activity is started with its result intent.
 * onCreate creates and registers the API client, then passes the launch intent to handleIntent,
 * which calls back into onReq or onResp. A successful response shows a success message and posts
 * the share event.
 */
package com.pelnodor.android.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.share.ShareHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        this.api.registerApp("WECHAT_APP_ID");
        this.api.handleIntent(getIntent(), this);
    }

    public void onReq(BaseReq paramBaseReq) {
    }

    public void onResp(BaseResp paramBaseResp) {
        Log.e("####", new Gson().toJson(paramBaseResp));
        switch (paramBaseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                App.showMessage(getString(R.string.info_wx_errcode_success));
                ShareHelper.postShareEvent();
                break;
        }
        // Every error code also reaches this line, so failed or cancelled responses close the
        // activity without showing any message.
        finish();
    }
}
