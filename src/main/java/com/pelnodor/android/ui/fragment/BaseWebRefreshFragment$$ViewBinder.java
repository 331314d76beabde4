/*
 * Binds the required web view by its id into mWebView and sets the field back to null on unbind;
 * ButterKnife.bind and ButterKnife.unbind in BaseFragment reach this class, and findRequiredView
 * fails if the id is absent.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class BaseWebRefreshFragment$$ViewBinder<T extends BaseWebRefreshFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
	}

	@Override
	public void unbind(T target) {
		target.mWebView = null;
	}
}
