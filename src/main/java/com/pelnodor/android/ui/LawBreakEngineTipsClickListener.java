/*
 * Runs the activity's onEngineNumberTips when the tips view is tapped. ButterKnife's debouncing
 * listener drops taps that come too close together.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LawBreakEngineTipsClickListener extends DebouncingOnClickListener {

    final LawBreakAddNewActivity activity;
    final LawBreakAddNewActivity$$ViewBinder binder;

    LawBreakEngineTipsClickListener(LawBreakAddNewActivity$$ViewBinder binder, LawBreakAddNewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onEngineNumberTips();
    }
}
