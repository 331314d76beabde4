package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.http.response2.TokenResponse;

class ResetPasswordMapper implements rx.functions.Func1 {
    final ForgotPasswordActivity activity;

    ResetPasswordMapper(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    /**
     * Runs on the token response. Without a successful token, the server info is shown and
     * Observable.empty() is returned instead of a reset call.
     */
    public rx.Observable<BaseStatusResponse> resetPassword(TokenResponse tokenResponse) {
        if(!tokenResponse.isSuccess()) {
            App.showMessage(tokenResponse.info);
            return rx.Observable.empty();
        }

        // The reset sends the trimmed password field text together with the token from this
        // response.
        return ServiceFactory.createService(PelnodorApi.class).resetPwd(ApiUrls.getCommonParams(), BaseActivity.getTrimmedText(this.activity.mPasswordEdit), tokenResponse.token);
    }

    @Override
    public Object call(Object object) {
        return this.resetPassword(((TokenResponse)object));
    }
}
