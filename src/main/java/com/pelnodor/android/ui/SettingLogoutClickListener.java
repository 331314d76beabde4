/*
 * Debounced Butter Knife click handler that forwards a tap on its bound view to
 * SettingActivity.logout; repeat taps close together are dropped.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLogoutClickListener extends DebouncingOnClickListener
{
	final SettingActivity$$ViewBinder binder;
	final SettingActivity             activity;

	SettingLogoutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity)
	{
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.logout();
	}
}
