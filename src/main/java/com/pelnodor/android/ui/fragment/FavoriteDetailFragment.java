/*
 * Routes a link tapped inside a saved-favourite detail page to the native detail screen its URL
 * names, or to the inherited web handling when nothing matches.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.ListenInfoDetailActivity;
import com.pelnodor.android.ui.SeeInfoDetailActivity;
import com.pelnodor.android.ui.ServiceDetailActivity;
import com.pelnodor.android.ui.SightInfoDetailActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;
import com.pelnodor.android.router.UrlParams;

/**
 * 收藏详情
 */
public class FavoriteDetailFragment extends SimpleWebContentFragment {

    @Override
    public void onOpenUrl(String url) {
        // Tests run in this order and the first substring found wins, so a URL containing both
        // "see" and "sight" opens the see screen, and "serviceid" beats every other key.
        if (url.contains("serviceid")) {
            ServiceDetailActivity.start(getActivity(), url);
        } else if (url.contains("see")) {
            SeeInfoDetailActivity.load(getActivity(), InformationModule.see, url);
        } else if (url.contains("listen")) {
            ListenInfoDetailActivity.load(getActivity(), InformationModule.listen, url);
        } else if (url.contains("sight")) {
            if (url.contains("special")) {
                // Special sight links are not opened directly: the "id" query parameter is pulled
                // out and handed, with the URL, to FavoriteDetailActionSubscriber, which decides
                // what to open.
                UrlParams.queryParamObservable(url, "id")
                        .subscribe(new FavoriteDetailActionSubscriber(this, this, url));
            } else {
                SightInfoDetailActivity.load(getActivity(), InformationModule.sight, url);
            }
        } else if (url.contains("getNotesById")) {
            TravelNoteDetailActivity.start(getActivity(), url);
        } else if (url.contains("getLineById")) {
            TravelLineDetailActivity.start(getActivity(), url);
        } else if (url.contains("getCarDetail")) {
            CarDetailActivity.startFromUrl(getActivity(), url);
        } else if (url.contains("houseCard") &&
                url.contains("getdetail")) {
            HouseDetailActivity.startDetail(getActivity(), HouseDetailActivity.class, url);
        } else {
            // Anything unmatched falls back to the parent fragment's default link handling.
            super.onOpenUrl(url);
        }
    }
}
