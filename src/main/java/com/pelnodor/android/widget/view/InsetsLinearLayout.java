package com.pelnodor.android.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.LinearLayout;

/**
 * Root of TitleBarActivity pages. The title bar pads itself by the status bar height, so the top
 * inset is dropped here; the other insets (the soft keyboard, the navigation bar) still pad the
 * layout.
 */
public class InsetsLinearLayout extends LinearLayout {

    public InsetsLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
