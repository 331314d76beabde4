package com.pelnodor.android.ui;

import android.view.View;

/**
 * Any click leaves this page through goMain; the view is ignored.
 */
class SharedWebUrlClickListener implements View.OnClickListener
{
	final SharedSimpleWebUrlActivity activity;

	SharedWebUrlClickListener(SharedSimpleWebUrlActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.goMain();
	}
}
