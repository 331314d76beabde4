package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click listener that ignores the clicked view and sends SimpleWebUrlActivity to the main screen
 * through goMain.
 */
class SimpleWebUrlClickListener implements View.OnClickListener
{
	final SimpleWebUrlActivity activity;

	SimpleWebUrlClickListener(SimpleWebUrlActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.goMain();
	}
}
