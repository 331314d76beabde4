/*
 * Logs, as the doOnNext step of FileUploader.queryAuth, that an auth response arrived; the
 * response content itself is not written.
 */
package com.pelnodor.android.data;

import android.util.Log;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

class AuthLogAction implements rx.functions.Action1 {

    final FileUploader owner;

    AuthLogAction(FileUploader owner) {
        this.owner = owner;
    }

    public void logAuth(AuthResponse response) {
        Log.d(">>>", "auth response received");
    }

    @Override
    public void call(Object o) {
        logAuth((AuthResponse) o);
    }
}
