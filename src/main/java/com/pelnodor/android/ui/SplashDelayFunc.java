package com.pelnodor.android.ui;

import java.util.concurrent.TimeUnit;

class SplashDelayFunc implements c.c.g
{
	final SplashActivity activity;

	SplashDelayFunc(SplashActivity activity)
	{
		this.activity = activity;
	}

	public c.c_2<?> delayCountdown(Integer seconds)
	{
		// The countdown is shown first. A null seconds value throws on intValue.
		SplashActivity.showCountdown(activity, seconds);
		return c.c_2.b().c(seconds.intValue(), TimeUnit.SECONDS);
	}

	@Override
	public Object call(Object o)
	{
		return delayCountdown((Integer) o);
	}
}
