/*
 * Shows the signed-in user's favourites list as a refreshable web page and turns links tapped in
 * it into native screens. Each resume reloads the list with the account token. Links are matched
 * by substrings in a fixed order, and live-detail links are caught earlier, in shouldInterceptUrl,
 * before the page itself handles them.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.ListenInfoDetailActivity;
import com.pelnodor.android.ui.LiveActivity;
import com.pelnodor.android.ui.LiveDetailActivity;
import com.pelnodor.android.ui.SceneDetailActivity;
import com.pelnodor.android.ui.SeeInfoDetailActivity;
import com.pelnodor.android.ui.ServiceDetailActivity;
import com.pelnodor.android.ui.SightInfoDetailActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;
import com.pelnodor.android.router.UrlParams;

public class FavoriteFragment extends BaseWebRefreshFragment {

    @Override
    public void onOpenUrl(String url) {
        // First match wins, in this order, and the chain has no final else: a URL matching none of
        // these keys (or "special" sight handled asynchronously) opens nothing.
        if (url.contains("serviceid")) {
            ServiceDetailActivity.start(getActivity(), url);
        } else if (url.contains("see")) {
            SeeInfoDetailActivity.load(getActivity(), InformationModule.see, url);
        } else if (url.contains("listen")) {
            ListenInfoDetailActivity.load(getActivity(), InformationModule.listen, url);
        } else if (url.contains("sight")) {
            if (url.contains("special")) {
                // The "id" parameter is resolved asynchronously and FavoriteActionSubscriber acts
                // on it together with the original URL.
                UrlParams.queryParamObservable(url, "id")
                        .subscribe(new FavoriteActionSubscriber(this, this, url));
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
        } else if (url.contains("spotDetail")) {
            SceneDetailActivity.openScene(getActivity(), url);
        } else if (url.contains("getChannel")) {
            // Live channel links get an extra query parameter from=like before opening, e.g.
            // ".../getChannel?cid=5" becomes ".../getChannel?cid=5&from=like".
            com.squareup.okhttp.HttpUrl parsedUrl = com.squareup.okhttp.HttpUrl.parse(url).newBuilder().addQueryParameter("from", "like").build();
            LiveActivity.open(getActivity(), parsedUrl.toString());
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        // Returning true here stops the page from loading the link itself; any other URL keeps the
        // parent's decision.
        if (url.contains("getLive")) {
            LiveDetailActivity.start(getActivity(), url);
            return true;
        }
        return super.shouldInterceptUrl(url);
    }

    @Override
    public void onRefresh() {
        String token;
        // Without a usable account the exception is marked not retryable, logged, and no request
        // is sent, so the list is left as it was.
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            e.setRetryable(false);
            logDebug(e);
            return;
        }
        // The list is fetched on the IO scheduler and delivered to FavoriteSubscriber on the main
        // thread, where the page can be updated.
        ServiceFactory.createService(ApiService.class).getLikeList(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FavoriteSubscriber(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after the user adds or removes
        // favourites on another screen.
        onRefresh();
    }
}
