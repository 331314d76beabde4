/*
 * Click listener that ignores the clicked view and opens the publish page through
 * ServiceMinePublishActivity.openPublishPage.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ServiceMinePublishAltClickListener implements View.OnClickListener
{
	final ServiceMinePublishActivity activity;

	ServiceMinePublishAltClickListener(ServiceMinePublishActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openPublishPage();
	}
}
