/*
 * Supplies a HouseHotMessageDetailFragment as the web content, so loadHotMessage can target this
 * class.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.HouseHotMessageDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

public class HouseHotMessageDetailActivity extends HotMessageDetailActivity {
    @Override
    protected SimpleWebContentFragment createFragment() {
        return new HouseHotMessageDetailFragment();
    }
}
