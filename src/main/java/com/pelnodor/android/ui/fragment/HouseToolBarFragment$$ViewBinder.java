/*
 * ButterKnife binder that looks up three toolbar views in the source, stores the favourite
 * container on the fragment and gives each view a click listener built from the binder and the
 * target.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseToolBarFragment$$ViewBinder<T extends HouseToolBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if this view is absent, as do the two lookups below.
    view = finder.findRequiredView(source, 2131624192, "field 'mFavBtnContainer' and method 'onFavBtnClick'");
    target.mFavBtnContainer = finder.castView(view, 2131624192, "field 'mFavBtnContainer'");
    view.setOnClickListener(new HouseToolBarFavClickListener(this, target));
    view = finder.findRequiredView(source, 2131624194, "method 'onBookBtnClick'");
    view.setOnClickListener(new HouseToolBarBookClickListener(this, target));
    view = finder.findRequiredView(source, 2131624193, "method 'onCommentBtnClick'");
    view.setOnClickListener(new HouseToolBarCommentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listeners stay on the views.
    target.mFavBtnContainer = null;
  }
}
