/*
 * Binds ShareDialogFragment's views from a source. share_grid is cast into mShareGrid, and the
 * cancel view gets a ShareDialogCancelListener. Both lookups are required, so a missing id makes
 * findRequiredView throw.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class ShareDialogFragment$$ViewBinder<T extends com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.share_grid, "field 'mShareGrid'");
        target.mShareGrid = finder.castView(view, R.id.share_grid, "field 'mShareGrid'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelBtnClick'");
        view.setOnClickListener(new ShareDialogCancelListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the cancel view's click listener stays attached.
        target.mShareGrid = null;
    }
}
