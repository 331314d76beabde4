package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.CarHotMessage;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.ui.CarHotMessageDetailActivity;
import com.pelnodor.android.ui.HotMessageDetailActivity;

import java.util.ArrayList;

public class CarHotMessageBannerFragment extends HotMessageBannerFragment<CarHotMessage>{

    @Override
    protected void onMessageClicked(CarHotMessage message) {
        // Passes the detail request for the clicked message's id to the car hot-message detail
        // screen.
        HotMessageDetailActivity.loadHotMessage((BaseActivity) getActivity(),
                CarHotMessageDetailActivity.class,
                ServiceFactory.createService(PelnodorApi.class)
                        .getCarHotMessageDetail(message.id));
    }

    @Override
    protected rx.Observable<ArrayList<CarHotMessage>> requestMessages() {
        // Request for the list shown in the banner.
        return ServiceFactory.createService(PelnodorApi.class)
                .getCarHotMessage();
    }
}
