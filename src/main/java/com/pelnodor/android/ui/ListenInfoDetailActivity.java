/*
 * Information detail screen for the listen module; all other behavior is inherited from
 * InformationDetailActivity.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.InformationModule;

public class ListenInfoDetailActivity extends InformationDetailActivity {

    @Override
    public InformationModule getModule() {
        return InformationModule.listen;
    }
}
