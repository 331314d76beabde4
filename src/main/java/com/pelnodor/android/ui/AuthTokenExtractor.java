/*
 * Rx mapping step that turns an AuthResponse.Auth into its token string. call delegates to
 * extractToken, which returns whatever getToken yields, including null or empty.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

class AuthTokenExtractor implements rx.functions.Func1<AuthResponse.Auth, String> {
    final SceneMineReportActivity activity;

    AuthTokenExtractor(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public String extractToken(AuthResponse.Auth authResponse) {
        return authResponse.getToken();
    }

    @Override
    public String call(AuthResponse.Auth auth) {
        return extractToken(auth);
    }
}
