/*
 * Click listener that ignores the clicked view and calls SightSpecialActivity.share on every
 * click.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SightSpecialClickListener implements View.OnClickListener
{
	final SightSpecialActivity activity;

	SightSpecialClickListener(SightSpecialActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.share();
	}
}
