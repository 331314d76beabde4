/*
 * Opens the special page for the campaign id it receives, but only when the page URL it was built
 * with contains "special".
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.ui.SightSpecialActivity;

class FavoriteActionSubscriber extends com.pelnodor.android.subscriber.BaseAction {
    final FavoriteFragment fragment;
    final String url;

    FavoriteActionSubscriber(FavoriteFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host, String url) {
        super(host);
        this.fragment = fragment;
        this.url = url;
    }

    public void openSpecialPage(String campaignId) {
        // The check uses the URL fixed at construction, not the id. For any other URL the id is
        // dropped and nothing opens.
        if (url.contains("special")) {
            SightSpecialActivity.start(fragment.getActivity(), campaignId);
        }
    }

    @Override
    public void call(Object o) {
        openSpecialPage((String) o);
    }
}
