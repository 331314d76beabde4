package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click listener that goes from the splash to the main screen and disables its view so the jump
 * happens once.
 */
class SplashClickListener implements View.OnClickListener
{
	final SplashActivity activity;

	SplashClickListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// When this view is skipButton, the non-null tag keeps SplashSkipAction from calling
		// goMain a second time.
		v.setTag("MAIN");
		v.setClickable(false); // 仅允许跳转一次
		activity.goMain();
	}
}
