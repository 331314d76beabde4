/*
 * Selects the container views for the current mode based on each view's String tag. Views tagged
 * "common" always pass.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ViewTagFilter implements rx.functions.Func1<View, Boolean> {

    final LawBreakAddNewActivity activity;
    final boolean licenseMode;

    ViewTagFilter(LawBreakAddNewActivity activity, boolean licenseMode) {
        this.activity = activity;
        this.licenseMode = licenseMode;
    }

    @Override
    public Boolean call(View view) {
        String tag = (String) view.getTag();
        if( "common".equals(tag) ){
            return true;
        }
        else{
            boolean licenseTagged = "license".equals(tag);
            // In license mode only "license" views pass besides common ones; otherwise every view
            // except "license" passes. A null tag counts as not "license".
            return licenseMode ? licenseTagged : !licenseTagged;
        }
    }
}
