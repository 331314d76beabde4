/*
 * Debounced submit-button handler: DebouncingOnClickListener routes the click to doClick, which
 * calls SceneMineReportActivity.onSubmit. The matching view binder is stored alongside the
 * activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SceneMineReportSubmitClickListener extends DebouncingOnClickListener {
    final SceneMineReportActivity$$ViewBinder binder;
    final SceneMineReportActivity activity;

    SceneMineReportSubmitClickListener(SceneMineReportActivity$$ViewBinder sceneMineReportActivity$$ViewBinder, SceneMineReportActivity sceneMineReportActivity) {
        this.binder = sceneMineReportActivity$$ViewBinder;
        this.activity = sceneMineReportActivity;
    }

    @Override
    public void doClick(View p) {
        activity.onSubmit();
    }
}
