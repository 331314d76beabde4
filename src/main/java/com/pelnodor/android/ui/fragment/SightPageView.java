package com.pelnodor.android.ui.fragment;

/**
 * Page contract for sight screens: refresh and loading indicator.
 */
public interface SightPageView
{
    void refreshData();

    void showLoading();

    void hideLoading();
}
