package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

/**
 * Binds R.id.grid_view to mGridView and sends its item clicks to onPhotoGridItemClick.
 */
public class ReportPhotoDisplayFragment$$ViewBinder<T extends ReportPhotoDisplayFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView' and method 'onPhotoGridItemClick'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        target.mGridView.setOnItemClickListener(new PhotoGridItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
    }
}
