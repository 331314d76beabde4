package com.pelnodor.android.data;

import com.pelnodor.android.http.butel.reponse.AuthResponse;

import org.apache.http.auth.AuthenticationException;

class AuthMapper implements c.c.g {

    final FileUploader owner;

    AuthMapper(FileUploader owner) {
        this.owner = owner;
    }

    public c.c_2<AuthResponse.Auth> toAuth(AuthResponse response) {
        return response.isSuccess() ? c.c_2.a(response.result) : c.c_2.a(new AuthenticationException(response.state.msg));
    }

    @Override
    public Object call(Object o) {
        return toAuth((AuthResponse) o);
    }
}
