/*
 * Turns each tick of a Long stream into a new message request from the banner fragment, so a timer
 * can drive repeated reloads.
 */
package com.pelnodor.android.ui.fragment;

import rx.Observable;
import rx.functions.Func1;

class BannerMessagesFunc implements Func1<Long, Observable> {
    final HotMessageBannerFragment fragment;

    BannerMessagesFunc(HotMessageBannerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tick value is ignored; every call asks the fragment for a new observable.
     */
    public Observable loadMessages(Long tick) {
        return fragment.requestMessages();

    }

    @Override
    public Observable call(Long aLong) {
        return loadMessages(aLong);
    }
}
