package com.pelnodor.android.ui.fragment;

/**
 * Paired callbacks that show and hide a loading indicator.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
