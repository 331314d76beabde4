package com.pelnodor.android.ui.fragment;

/**
 * Toolbar callbacks of the goods detail screen: call the shop, exchange the goods.
 */
public interface LoadingView {
    void onCall();

    void onExchange();
}
