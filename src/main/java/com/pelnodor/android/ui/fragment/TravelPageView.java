package com.pelnodor.android.ui.fragment;

/**
 * Page contract for travel screens: refresh and loading indicator.
 */
public interface TravelPageView
{
    void refreshData();

    void showLoading();

    void hideLoading();
}
