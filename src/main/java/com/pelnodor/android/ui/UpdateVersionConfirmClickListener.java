/*
 * Debounced Butter Knife click handler that forwards a tap on the bound confirm view to
 * UpdateVersionDialogActivity.confirmBtnClick, dropping quick repeat taps.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateVersionConfirmClickListener extends DebouncingOnClickListener
{
	final UpdateVersionDialogActivity$$ViewBinder binder;
	final UpdateVersionDialogActivity             activity;

	UpdateVersionConfirmClickListener(UpdateVersionDialogActivity$$ViewBinder binder, UpdateVersionDialogActivity activity)
	{
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.confirmBtnClick();
	}
}
