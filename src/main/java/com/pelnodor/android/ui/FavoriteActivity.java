/*
 * Shows the favourites layout, and showsBackButton returns false even though the class extends
 * BackableTitleBarActivity.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;

public class FavoriteActivity extends BackableTitleBarActivity {
    @Override
    public boolean showsBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
    }
}
