package com.pelnodor.android.ui.fragment;

/**
 * Toolbar contract: the share button calls refreshData, the comment button openComments, and the
 * fav button reads isFavorited.
 */
public interface FavToolBarView
{
    void refreshData();

    boolean isFavorited();

    void openComments();
}
