package com.pelnodor.android.http;

/**
 * Request outcome hooks: onError receives the failure, and onComplete and onFinish are separate.
 */
public interface NetworkBehavior {

    void onError(Throwable e);

    void onComplete();

    void onFinish();

}
