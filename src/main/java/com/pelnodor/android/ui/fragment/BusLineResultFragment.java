/*
 * Lists bus lines that match a keyword, where the keyword is the URL held by SimpleWebUrlFragment.
 * Each refresh requests the matching lines on the IO scheduler and delivers them on the main
 * thread to BusLineResultHtmlSubscriber. Chosen lines open the detail screen, and page titles are
 * not passed up to the activity.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.BusLineDetailActivity;

public class BusLineResultFragment extends SimpleWebUrlFragment {

    private String getKeyword() {
        return getUrl();
    }

    @Override
    public void onOpenUrl(String url) {
        BusLineDetailActivity.start(getActivity(), url);
    }

    @Override
    public void onTitleReceived(String title) {
        //do nothing here, not callback up
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).getLineByKeyword(getKeyword())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BusLineResultHtmlSubscriber(this, this));
    }

}
