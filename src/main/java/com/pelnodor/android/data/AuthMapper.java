/*
 * This is the flatMap step of FileUploader.queryAuth: a successful AuthResponse becomes its
 * result, and any other becomes an error.
 */
package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

import cz.msebera.android.httpclient.auth.AuthenticationException;

class AuthMapper implements rx.functions.Func1 {

    final FileUploader owner;

    AuthMapper(FileUploader owner) {
        this.owner = owner;
    }

    public rx.Observable<AuthResponse.Auth> toAuth(AuthResponse response) {
        // The failure wraps the server's state.msg in an AuthenticationException, so subscribers
        // get it through onError.
        return response.isSuccess() ? rx.Observable.just(response.result) : rx.Observable.error(new AuthenticationException(response.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toAuth((AuthResponse) o);
    }
}
