/*
 * Binds the grid with id media into mMediaGrid through findRequiredView, which fails when the view
 * is absent, and clears the field on unbind.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class ReportMediaDisplayFragment$$ViewBinder<T extends ReportMediaDisplayFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mMediaGrid = finder.castView((View) finder.findRequiredView(source, R.id.media,
                "field 'mMediaGrid'"), R.id.media, "field 'mMediaGrid'");
    }

    @Override
    public void unbind(T target) {
        target.mMediaGrid = null;
    }
}
