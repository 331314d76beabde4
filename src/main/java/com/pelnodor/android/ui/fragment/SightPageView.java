package com.pelnodor.android.ui.fragment;

/**
 * Page contract for screens under a toolbar: its call, favourite and share buttons report here.
 */
public interface SightPageView
{
    void refreshData();

    void onFavClick();

    void onShareClick();
}
