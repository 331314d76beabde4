/*
 * Ties the information detail page to the listen module for its requests.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;

public class ListenInfoDetailFragment extends InformationDetailFragment {
    @Override
    public InformationModule getModule() {
        return InformationModule.listen;
    }
}
