package com.pelnodor.android.ui.fragment;

/**
 * Host of TabBarFragment: one callback per tab button.
 */
public interface OnTabBarClickListener
{
    void onHomeTabClick();

    void onFavTabClick();

    void onMineTabClick();

    void onSceneTabClick();
}
