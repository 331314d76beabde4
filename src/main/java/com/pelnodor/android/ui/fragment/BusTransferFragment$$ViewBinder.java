package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class BusTransferFragment$$ViewBinder<T extends BusTransferFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_edit, "field 'mStartEdit'");
    target.mStartEdit = finder.castView(view, R.id.start_edit, "field 'mStartEdit'");
    view = finder.findRequiredView(source, R.id.end_edit, "field 'mEndEdit'");
    target.mEndEdit = finder.castView(view, R.id.end_edit, "field 'mEndEdit'");
    view = finder.findRequiredView(source, R.id.query_transfer_btn, "method 'onQueryBtnClick'");
    view.setOnClickListener(new BusTransferQueryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.switch_btn, "method 'onSwitchBtnClick'");
    view.setOnClickListener(new BusTransferSwitchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mStartEdit = null;
    target.mEndEdit = null;
  }
}
