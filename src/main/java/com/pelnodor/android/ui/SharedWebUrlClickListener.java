package com.pelnodor.android.ui;

import android.view.View;

/**
 * Any click shares this page through shareUrl; the view is ignored.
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
		activity.shareUrl();
	}
}
