/*
 * Shows the fee layout with a FeeFragment in the content_webview container.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.ui.fragment.FeeFragment;

public class FeeActivity extends BackableTitleBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing FeeFragment, so adding it again would create a duplicate.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_webview, new FeeFragment())
                    .commit();
        }
    }
}
