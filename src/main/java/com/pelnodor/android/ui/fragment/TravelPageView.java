package com.pelnodor.android.ui.fragment;

/**
 * Page contract for travel screens: book (refreshData), share and call buttons.
 */
public interface TravelPageView
{
    void refreshData();

    void share();

    void callPhone();
}
