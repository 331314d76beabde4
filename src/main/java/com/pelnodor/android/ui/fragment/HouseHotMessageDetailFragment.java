/*
 * Opens links containing houseCard in HouseDetailActivity, passing the whole url, and leaves every
 * other link to the base web-content handling.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.ui.HouseDetailActivity;

public class HouseHotMessageDetailFragment extends SimpleWebContentFragment {
    @Override
    public void onOpenUrl(String url) {
        if (url.contains("houseCard")) {
            HouseDetailActivity.startDetail(getActivity(), HouseDetailActivity.class, url);
        } else {
            super.onOpenUrl(url);
        }
    }
}
