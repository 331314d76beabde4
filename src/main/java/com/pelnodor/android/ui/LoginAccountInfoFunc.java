package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.http.response2.TokenResponse;

/**
 * Turns a TokenResponse into the account-info request, sending response.token with the common
 * parameters.
 */
class LoginAccountInfoFunc implements c.c.g<TokenResponse, c.c_2<QueryAccountResponse>> {

    final LoginActivity activity;

    LoginAccountInfoFunc(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c_2<QueryAccountResponse> call(TokenResponse response) {
        return queryAccountInfo(response);
    }

    c.c_2<QueryAccountResponse> queryAccountInfo(TokenResponse response) {
        if (response.isSuccess()) {
            return ServiceFactory.createService(PelnodorApi.class)
                    .getAccountInfo(ApiUrls.getCommonParams(), response.token);
        } else {
            // Concatenating with "" turns a null info into the text "null" instead of passing
            // null. No account request is made on this path.
            App.showMessage("" + response.info);
            return c.c_2.b();
        }
    }
}
