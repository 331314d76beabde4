package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.SchedulerTransformer;

import rx.Observable;

/**
 * Car model detail page. The tag is "serial#dealer#name"; the serial id before the first '#' is
 * fetched as HTML.
 */
public class CarDetailFragment extends SimpleWebUrlFragment {

    @Override
    public void onRefresh() {
        Observable.just(getUrl())
                .map(new CarIdExtractFunc(this))
                .flatMap(new CarDetailRequestFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new CarDetailSubscriber(this, this));
    }
}
