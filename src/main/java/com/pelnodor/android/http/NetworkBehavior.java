package com.pelnodor.android.http;

/**
 * Request outcome hooks. BaseActivity implements them as handleError, onRequestStart and
 * onRequestComplete, BaseFragment as onError, onRequestStarted and onRequestFinished; each pair
 * below is one hook under its two names, so an implementer overrides one name of each pair.
 */
public interface NetworkBehavior {

    default void onError(Throwable e) { handleError(e); }

    default void handleError(Throwable e) { onError(e); }

    default void onRequestStart() { onRequestStarted(); }

    default void onRequestStarted() { onRequestStart(); }

    default void onRequestComplete() { onRequestFinished(); }

    default void onRequestFinished() { onRequestComplete(); }

}
