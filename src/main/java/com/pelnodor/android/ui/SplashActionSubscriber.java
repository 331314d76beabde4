package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response2.SplashActionResponse;
import com.pelnodor.android.service.ActionRouter;

/**
 * Network subscriber for the splash action request. A response has its data routed by ActionRouter
 * together with a runnable that can open the main screen, and the splash is then finished. On
 * error the splash is reset and goes to the main screen.
 */
class SplashActionSubscriber extends NetworkSubscriber
{
	final SplashActivity activity;

	SplashActionSubscriber(SplashActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleAction(SplashActionResponse response)
	{
		ActionRouter.routeSplashAction(activity, response.getData(), new SplashActionRunnable(this));
		// The splash finishes right after routing, whatever route was taken. The runnable passed
		// in keeps a reference to this subscriber and its activity.
		activity.finish();
	}

	@Override
	public void onNext(Object t)
	{
		handleAction((SplashActionResponse) t);
	}

	@Override
	public void onError(Throwable t)
	{
		// Reset comes before goMain, so the splash state is cleared before the main screen opens.
		activity.resetSplash();
		activity.goMain();
	}
}
