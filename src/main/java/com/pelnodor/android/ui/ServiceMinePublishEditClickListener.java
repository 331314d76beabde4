/*
 * Click listener that ignores the clicked view and asks ServiceMinePublishEditActivity to show its
 * confirmation through showConfirm.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ServiceMinePublishEditClickListener implements View.OnClickListener
{
	final ServiceMinePublishEditActivity activity;

	ServiceMinePublishEditClickListener(ServiceMinePublishEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showConfirm();
	}
}
