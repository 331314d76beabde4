/*
 * Response envelope whose result holds a token, read through the nested Auth getter.
 */
package com.pelnodor.android.http.butel.reponse;

public class AuthResponse extends ButelBaseResponse<AuthResponse.Auth> {

    public static class Auth {
        String token;

        public String getToken() {
            return token;
        }
    }

}
