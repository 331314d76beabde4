/*
 * Extends the web-view binder: after super binds mWebView, it binds the line input field and sends
 * the query button's clicks to a BusLineQueryClickListener for the target. unbind clears mWebView
 * through super and then the input field.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class BusLineFragment$$ViewBinder<T extends BusLineFragment>
		extends BaseWebRefreshFragment$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.line_edit, "field 'mLineEdit'");
		target.mLineEdit = finder.castView(view, R.id.line_edit, "field 'mLineEdit'");
		view = finder.findRequiredView(source, R.id.query_line_btn, "method 'onQueryBtnClick'");
		view.setOnClickListener(new BusLineQueryClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mLineEdit = null;
	}
}
