package com.pelnodor.android.ui.fragment;

/**
 * Page contract that exposes only the loading indicator.
 */
public interface YaoPageView
{
    void showLoading();
}
