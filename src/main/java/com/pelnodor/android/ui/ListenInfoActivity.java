/*
 * Information list screen for the listen module; everything else comes from InformationActivity.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.InformationModule;

public class ListenInfoActivity extends InformationActivity {

    @Override
    public InformationModule getModule() {
        return InformationModule.listen;
    }
}
