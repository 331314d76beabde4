/*
 * Shows a map screen by placing a MapFragment in activity_map's fragment holder, under a title bar
 * with a back button.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.ui.fragment.MapFragment;

public class MapActivity extends BackableTitleBarActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The fragment is added only on a fresh start; after recreation the restored fragment is
        // kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_holder, new MapFragment())
                    .commit();
        }
    }
}
