/*
 * Detail screen for sight information; getModule gives InformationDetailActivity the sight module.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.InformationModule;

public class SightInfoDetailActivity extends InformationDetailActivity {
    @Override
    public InformationModule getModule() {
        return InformationModule.sight;
    }
}
