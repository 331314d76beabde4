package com.pelnodor.android.ui.fragment;

/**
 * Hooks a screen implements so shared code can show, hide and retry loading.
 */
public interface LoadingCallback {
    void showLoading();

    void hideLoading();

    void onRetry();
}
