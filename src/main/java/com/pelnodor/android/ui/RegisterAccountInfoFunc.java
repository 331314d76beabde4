/*
 * Maps a registration token response to an account-info request. A successful token goes, with the
 * common API parameters, to getAccountInfo. A failed one shows its info text and returns an empty
 * Observable, so no account is emitted downstream.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.http.response2.TokenResponse;

class RegisterAccountInfoFunc implements rx.functions.Func1<TokenResponse, rx.Observable<QueryAccountResponse>> {

    final RegisterActivity activity;

    RegisterAccountInfoFunc(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<QueryAccountResponse> call(TokenResponse response) {
        return queryAccountInfo(response);
    }

    rx.Observable<QueryAccountResponse> queryAccountInfo(TokenResponse response) {
        if (response.isSuccess()) {
            return ServiceFactory.createService(PelnodorApi.class)
                    .getAccountInfo(ApiUrls.getCommonParams(), response.token);
        } else {
            // The "" + concatenation turns a null info into the text "null", so showMessage never
            // receives null from here.
            App.showMessage("" + response.info);
            return rx.Observable.empty();
        }
    }
}
