/*
 * Attaches click listeners, built with the target, to MainActivity's search and scan views. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks R.id.search, and the string names the handler
        // method in that error.
        view = finder.findRequiredView(source, R.id.search, "method 'onStartSearchActivity'");
        view.setOnClickListener(new MainSearchListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_scan, "method 'onStartScanActivity'");
        view.setOnClickListener(new MainScanListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // This method intentionally left blank.
    }
}
