package com.pelnodor.android.ui.fragment;

import java.util.ArrayList;

class BannerListSubscriber extends com.pelnodor.android.subscriber.BaseSubscriber {
    final HotMessageBannerFragment fragment;

    BannerListSubscriber(HotMessageBannerFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleBannerList((ArrayList) o);
    }

    /**
     * Intentionally empty: completion neither hides nor updates the banner.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        fragment.hideBanner();
    }

    /**
     * A null list or an error hides the banner. Any non-null list, even an empty one, goes to
     * setMessages.
     */
    public void handleBannerList(ArrayList bannerList) {
        if (bannerList != null) {
            fragment.setMessages(bannerList);
        } else {
            fragment.hideBanner();
        }

    }

}
