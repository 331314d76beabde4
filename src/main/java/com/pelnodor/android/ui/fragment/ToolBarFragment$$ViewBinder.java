/*
 * Connects the toolbar layout to ToolBarFragment: the favourite button is stored in
 * mFavBtnContainer, and each of the three buttons gets a click listener that holds the target.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class ToolBarFragment$$ViewBinder<T extends ToolBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the view, so every id
    // here must exist in the toolbar layout.
    view = finder.findRequiredView(source, R.id.btn_fav, "field 'mFavBtnContainer' and method 'onFavBtnClick'");
    target.mFavBtnContainer = finder.castView(view, R.id.btn_fav, "field 'mFavBtnContainer'");
    view.setOnClickListener(new ToolBarFavClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onCommentBtnClick'");
    view.setOnClickListener(new ToolBarCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareBtnClick'");
    view.setOnClickListener(new ToolBarShareClickListener(this, target));
  }

  /**
   * Only the favourite field is cleared; the comment and share buttons are never stored in fields.
   */
  @Override public void unbind(T target) {
    target.mFavBtnContainer = null;
  }
}
