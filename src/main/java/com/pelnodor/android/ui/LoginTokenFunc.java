package com.pelnodor.android.ui;

import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.TokenResponse;

class LoginTokenFunc implements rx.functions.Func1<Boolean, rx.Observable<TokenResponse>> {

    final LoginActivity activity;

    LoginTokenFunc(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<TokenResponse> call(Boolean isEmpty) {
        return requestLogin(isEmpty);
    }

    /**
     * The login request is sent only when the flag is true. A false flag returns Observable.empty() and
     * sends nothing. Phone and password are trimmed first.
     */
    rx.Observable<TokenResponse> requestLogin(Boolean isEmpty) {
        if (!isEmpty) {
            return rx.Observable.empty();
        } else {
            return ServiceFactory.createService(PelnodorApi.class).login(
                    ApiUrls.getCommonParams(),
                    BaseActivity.getTrimmedText(activity.mPhoneEdit),
                    BaseActivity.getTrimmedText(activity.mPasswordEdit));
        }
    }
}
