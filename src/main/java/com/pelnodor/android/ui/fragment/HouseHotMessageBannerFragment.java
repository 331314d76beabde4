/*
 * Banner of house hot messages: it requests the list from the house hot message endpoint and opens
 * a tapped message's detail, by id, in HouseHotMessageDetailActivity.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.HouseHotMessage;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.ui.HotMessageDetailActivity;
import com.pelnodor.android.ui.HouseHotMessageDetailActivity;

import java.util.ArrayList;

public class HouseHotMessageBannerFragment extends HotMessageBannerFragment<HouseHotMessage>{

    @Override
    protected void onMessageClicked(HouseHotMessage message) {
        // The detail request is built here but passed unsubscribed, so
        // HotMessageDetailActivity.loadHotMessage decides when it runs.
        HotMessageDetailActivity.loadHotMessage((BaseActivity) getActivity(),
                HouseHotMessageDetailActivity.class,
                ServiceFactory.createService(PelnodorApi.class)
                        .getHouseHotMessageDetail(message.id));
    }

    @Override
    protected rx.Observable<ArrayList<HouseHotMessage>> requestMessages() {
        return ServiceFactory.createService(PelnodorApi.class)
                .getHouseHotMessage();
    }
}
