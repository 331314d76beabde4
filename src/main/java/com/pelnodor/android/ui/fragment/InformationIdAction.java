/*
 * Action1 that writes the received id into the fragment's infoTab.id and only then calls
 * onRefresh.
 */
package com.pelnodor.android.ui.fragment;

import rx.functions.Action1;

class InformationIdAction implements Action1<String> {
    final InformationFragment fragment;

    InformationIdAction(InformationFragment fragment) {
        this.fragment = fragment;
    }

    public void call(String s) {
        fragment.infoTab.id = s;
        fragment.onRefresh();
    }
}
