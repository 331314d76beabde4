/*
 * Debounced click handler that calls onCancelBtnClick on the given ShareDialogFragment. Each click
 * that the DebouncingOnClickListener base accepts reaches doClick.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareDialogCancelListener extends DebouncingOnClickListener {
    final ShareDialogFragment$$ViewBinder binder;
    final ShareDialogFragment fragment;

    ShareDialogCancelListener(ShareDialogFragment$$ViewBinder binder, ShareDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onCancelBtnClick();
    }
}
