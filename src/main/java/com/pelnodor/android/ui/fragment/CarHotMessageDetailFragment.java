package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.ui.CarDetailActivity;

public class CarHotMessageDetailFragment extends SimpleWebContentFragment {
    @Override
    public void onOpenUrl(String url) {
        if (url.contains("carCard")) {
            CarDetailActivity.startFromUrl(getActivity(), url);
        } else {
            // Links containing carCard open the car detail screen; all other links keep the base
            // handling.
            super.onOpenUrl(url);
        }
    }
}
