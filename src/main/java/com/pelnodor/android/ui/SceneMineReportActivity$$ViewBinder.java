/*
 * Binds the report activity's views for ButterKnife. bind looks up the title and content fields
 * and the category spinner by id and casts each into the target's field. It also wires the submit
 * view to a click listener that holds the binder and the target. unbind clears the three fields
 * but leaves the submit listener in place.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SceneMineReportActivity$$ViewBinder<T extends com.pelnodor.android.ui.SceneMineReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so a layout change that drops one of these views breaks binding at once.
    view = finder.findRequiredView(source, 2131624119, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131624119, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131624121, "field 'mContent'");
    target.mContent = finder.castView(view, 2131624121, "field 'mContent'");
    view = finder.findRequiredView(source, 2131624120, "field 'mCategorySpinner'");
    target.mCategorySpinner = finder.castView(view, 2131624120, "field 'mCategorySpinner'");
    view = finder.findRequiredView(source, 2131624019, "method 'onSubmit'");
    view.setOnClickListener(new SceneMineReportSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mCategorySpinner = null;
  }
}
