/*
 * Receives the result of a QQ or Qzone share started in ShareHelper.shareToTencent and reports it
 * to the user as a toast through ShareApp.showMessage. Cancel and completion each show one fixed
 * message.
 */
package com.pelnodor.share;

import android.content.Context;
import android.util.Log;

import com.pelnodor.android.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqShareListener implements IUiListener {
    final Context context;

    QqShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
        ShareApp.showMessage("分享取消");
    }

    @Override
    public void onComplete(Object o) {
        ShareApp.showMessage("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        // On error the user sees a string resource, not the SDK's error text. The detail, message
        // and code go only to the error log, and appending "" writes a null field as the text
        // null.
        ShareApp.showMessage(context.getResources().getString(R.string.info_need_lastest_qq));
        Log.e("######", uiError.errorDetail + "");
        Log.e("######", uiError.errorMessage + "");
        Log.e("######", uiError.errorCode + "");
        ShareApp.logObject(uiError.errorDetail);
        ShareApp.logObject(uiError.errorMessage);
    }

}
