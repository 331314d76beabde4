package com.pelnodor.android.ui;

/**
 * Rx action that goes to the main screen only while splashImage is still clickable and skipButton
 * has no tag, so an earlier tagged skip stops a second jump.
 */
class SplashSkipAction implements rx.functions.Action0
{
	final SplashActivity activity;

	SplashSkipAction(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call()
	{
		if (activity.splashImage.isClickable() && activity.skipButton.getTag() == null)
		{
			activity.goMain();
		}
	}
}
