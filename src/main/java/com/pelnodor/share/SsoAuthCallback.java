/*
 * Receives the start, result and cancel events of SinaSsoAuthenticator's sign-on.
 */
package com.pelnodor.share;

public interface SsoAuthCallback {
    void onAuthStart();

    void onAuthResult(boolean success);

    void onAuthCancel();
}
