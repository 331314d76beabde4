/*
 * Overrides createFragment so that the inherited HotMessageDetailActivity behaviour shows a
 * CarHotMessageDetailFragment as its web content.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.CarHotMessageDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

public class CarHotMessageDetailActivity extends HotMessageDetailActivity {
    @Override
    protected SimpleWebContentFragment createFragment() {
        return new CarHotMessageDetailFragment();
    }
}
