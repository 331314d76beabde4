/*
 * Callback that receives the index of a selected tab.
 */
package com.pelnodor.android.widget.view;

public interface OnTabSelectedListener {
    void onTabSelected(int i);
}
