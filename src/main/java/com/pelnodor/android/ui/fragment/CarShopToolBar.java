package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.R;

/**
 * Bottom bar of the goods detail screen. The host activity must implement LoadingView.
 */
public class CarShopToolBar extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_shop_toolbar;
    }

    void onCall() {
        ((LoadingView) getActivity()).onCall();
    }

    void onExchange() {
        ((LoadingView) getActivity()).onExchange();
    }
}
