/*
 * Callback that passes a string message, which may be null, to whoever registered it.
 */
package com.pelnodor.android.ui.fragment;

public interface MessageListener {
    void onMessage(String message);
}
