/*
 * Debounced Butter Knife click handler that forwards a tap on the bound submit view to
 * ServicePublishActivity.onSubmitBtnClick, dropping quick repeat taps.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServicePublishSubmitClickListener extends DebouncingOnClickListener
{
	final ServicePublishActivity$$ViewBinder binder;
	final ServicePublishActivity             activity;

	ServicePublishSubmitClickListener(ServicePublishActivity$$ViewBinder binder, ServicePublishActivity activity)
	{
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.onSubmitBtnClick();
	}
}
