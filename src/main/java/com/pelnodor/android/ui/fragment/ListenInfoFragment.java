/*
 * Ties the information list page to the listen module for its requests.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;

public class ListenInfoFragment extends InformationFragment {
    @Override
    public InformationModule getModule() {
        return InformationModule.listen;
    }
}
