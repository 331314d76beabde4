/*
 * Runs the activity's onSubmitBtnClick when the submit view is tapped. ButterKnife's debouncing
 * listener drops rapid repeat taps, so one submission goes out per tap burst.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LawBreakSubmitClickListener extends DebouncingOnClickListener {

    final LawBreakAddNewActivity activity;
    final LawBreakAddNewActivity$$ViewBinder binder;

    LawBreakSubmitClickListener(LawBreakAddNewActivity$$ViewBinder binder, LawBreakAddNewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSubmitBtnClick();
    }
}
