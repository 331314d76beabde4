/*
 * Rx side-effect action that stores each emitted AuthResponse.Auth on
 * SceneMineReportActivity.auth, where MediaUploadCombiner reads the token for uploads. A later
 * emission replaces an earlier one.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

class SceneMineReportAuthAction implements rx.functions.Action1<AuthResponse.Auth> {
    final SceneMineReportActivity activity;

    SceneMineReportAuthAction(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    public void storeAuth(AuthResponse.Auth authResponse) {
        activity.auth = authResponse;
    }

    @Override
    public void call(AuthResponse.Auth auth) {
        storeAuth(auth);
    }
}
