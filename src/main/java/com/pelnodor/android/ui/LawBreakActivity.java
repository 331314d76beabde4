/*
 * Sets the law-break layout as content on top of the BackableTitleBarActivity base and adds
 * nothing else.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;

public class LawBreakActivity extends BackableTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_break);
    }
}
