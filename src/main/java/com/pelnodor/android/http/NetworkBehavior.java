package com.pelnodor.android.http;

/**
 * Request hooks: onRequestStart runs as a request starts, onError receives the failure, and
 * onComplete ends both outcomes.
 */
public interface NetworkBehavior {

    void onError(Throwable e);

    void onComplete();

    void onRequestStart();

}
