package com.pelnodor.android.ui;

import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.TokenResponse;

class LoginTokenFunc implements c.c.g<Boolean, c.c_2<TokenResponse>> {

    final LoginActivity activity;

    LoginTokenFunc(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c_2<TokenResponse> call(Boolean isEmpty) {
        return requestLogin(isEmpty);
    }

    /**
     * The login request is sent only when the flag is true. A false flag returns c.c_2.b() and
     * sends nothing. Phone and password are trimmed first.
     */
    c.c_2<TokenResponse> requestLogin(Boolean isEmpty) {
        if (!isEmpty) {
            return c.c_2.b();
        } else {
            return ServiceFactory.createService(PelnodorApi.class).login(
                    ApiUrls.getCommonParams(),
                    BaseActivity.trimmedText(activity.mPhoneEdit),
                    BaseActivity.trimmedText(activity.mPasswordEdit));
        }
    }
}
