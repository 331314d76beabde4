/*
 * Supplies FavoriteDetailFragment as the web content of the inherited SimpleWebContentActivity,
 * and showsBackButton returns false.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.FavoriteDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

public class FavoriteDetailActivity extends SimpleWebContentActivity{
    @Override
    protected SimpleWebContentFragment createFragment() {
        return new FavoriteDetailFragment();
    }

    @Override
    public boolean showsBackButton() {
        return false;
    }
}
