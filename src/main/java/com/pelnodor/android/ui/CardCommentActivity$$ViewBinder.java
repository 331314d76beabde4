/*
 * Binds CardCommentActivity's rating bar and radio group fields from its view hierarchy, and nulls
 * both fields again in unbind. findRequiredView fails with the quoted field name when a view id is
 * absent, and castView converts the found view to the field's type.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class CardCommentActivity$$ViewBinder<T extends CardCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_rating_bar, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.guide_rating_bar, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.choose_radio_group, "field 'mChoose'");
    target.mChoose = finder.castView(view, R.id.choose_radio_group, "field 'mChoose'");
  }

  @Override public void unbind(T target) {
    target.mStar = null;
    target.mChoose = null;
  }
}
