package com.pelnodor.android.ui.fragment;

/**
 * Implemented by screens that toggle a loading indicator around work.
 */
public interface LoadingView2 {
    void showLoading();
    void hideLoading();
}
