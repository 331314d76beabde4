/*
 * ButterKnife click listener whose doClick forwards to the fragment's onCommentBtnClick. The view
 * argument is ignored, and the debouncing base class drops repeated clicks that arrive close
 * together.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseToolBarCommentClickListener extends DebouncingOnClickListener {
    final HouseToolBarFragment$$ViewBinder binder;
    final HouseToolBarFragment fragment;

    HouseToolBarCommentClickListener(HouseToolBarFragment$$ViewBinder binder, HouseToolBarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCommentBtnClick();
    }
}
