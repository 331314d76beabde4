/*
 * Turns links ending in #changetab_1 or #changetab_2 into IMToolbarChangeEvent posts carrying
 * false and true respectively; every other link goes to base handling.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.IMToolbarChangeEvent;

import de.greenrobot.event.EventBus;

public class LiveDetailFragment extends SimpleWebContentFragment {
    @Override
    public void onOpenUrl(String url) {
        if (url.endsWith("#changetab_1")) {
            EventBus.getDefault().post(new IMToolbarChangeEvent(false));
        } else if (url.endsWith("#changetab_2")) {
            EventBus.getDefault().post(new IMToolbarChangeEvent(true));
        } else {
            super.onOpenUrl(url);
        }
    }

}
