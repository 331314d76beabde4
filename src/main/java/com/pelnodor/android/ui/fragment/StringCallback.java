/*
 * Single-method callback that passes one String result to its receiver.
 */
package com.pelnodor.android.ui.fragment;

public interface StringCallback {
    void onResult(String value);
}
