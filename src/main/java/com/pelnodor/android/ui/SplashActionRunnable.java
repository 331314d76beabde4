/*
 * Runnable handed to the splash action router that opens the main activity, using the splash
 * subscriber's activity as the starting point.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.service.ActionRouter;

class SplashActionRunnable implements Runnable
{
	final SplashActionSubscriber parent;

	SplashActionRunnable(SplashActionSubscriber parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		ActionRouter.openMainActivity(parent.activity);
	}
}
