/*
 * Click listener that ignores the clicked view and calls
 * ServiceMinePublishActivity.openPublishPage on any click.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ServiceMinePublishClickListener implements View.OnClickListener
{
	final ServiceMinePublishActivity activity;

	ServiceMinePublishClickListener(ServiceMinePublishActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openPublishPage();
	}
}
