package com.pelnodor.android.ui.fragment;

/**
 * Goods detail page. A link in the page is handed to the activity as the shop url, which the
 * toolbar's call button opens.
 */
public class CarShopDetailFragment extends SimpleWebContentFragment {

    @Override
    public void onOpenUrl(String url) {
        ((StringCallback) getActivity()).onResult(url);
    }
}
