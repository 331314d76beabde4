package com.pelnodor.android.ui.fragment;

/**
 * Toolbar contract exposing the current favourite state and refresh.
 */
public interface FavToolBarView
{
    void refreshData();

    boolean isFavorited();

    void hideLoading();
}
