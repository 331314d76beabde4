/*
 * Callback with one argument-free onComplete notification.
 */
package com.pelnodor.android.widget.view;

public interface OnCompleteListener {
    void onComplete();
}
