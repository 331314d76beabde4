/*
 * Binds SearchActivity's search bar. bind finds the required view by id, casts it into mSearchBar
 * and fails if the layout lacks it; unbind clears the field.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SearchActivity$$ViewBinder<T extends com.pelnodor.android.ui.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624003, "field 'mSearchBar'");
    target.mSearchBar = finder.castView(view, 2131624003, "field 'mSearchBar'");
  }

  @Override public void unbind(T target) {
    target.mSearchBar = null;
  }
}
