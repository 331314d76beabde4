/*
 * Rx predicate for SceneMineReportActivity that passes an AuthResponse.Auth only when its token is
 * neither null nor empty, so an Auth without a token is dropped rather than passed on.
 */
package com.pelnodor.android.ui;

import android.text.TextUtils;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

class TokenPresenceFilter implements rx.functions.Func1<AuthResponse.Auth, Boolean> {
    final SceneMineReportActivity activity;

    TokenPresenceFilter(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public Boolean hasToken(AuthResponse.Auth authResponse) {
        return !TextUtils.isEmpty(authResponse.getToken());
    }

    @Override
    public Boolean call(AuthResponse.Auth auth) {
        return hasToken(auth);
    }
}
