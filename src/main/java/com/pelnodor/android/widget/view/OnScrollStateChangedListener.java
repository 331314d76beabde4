/*
 * Callback that receives a ScrollState value when a scroll state changes.
 */
package com.pelnodor.android.widget.view;

public interface OnScrollStateChangedListener {
    void onScrollStateChanged(ScrollState scrollState);
}
