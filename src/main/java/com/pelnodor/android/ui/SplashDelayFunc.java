package com.pelnodor.android.ui;

import java.util.concurrent.TimeUnit;

/**
 * Rx function that maps a display time in seconds to an empty Observable that completes only after
 * that many seconds, after first asking the activity to schedule its visible countdown.
 */
class SplashDelayFunc implements rx.functions.Func1
{
	final SplashActivity activity;

	SplashDelayFunc(SplashActivity activity)
	{
		this.activity = activity;
	}

	public rx.Observable<?> delayCountdown(Integer seconds)
	{
		activity.scheduleCountdown(seconds);
		// The empty Observable emits no items; delay shifts its completion, so onCompleted arrives
		// downstream after the wait.
		return rx.Observable.empty().delay(seconds.intValue(), TimeUnit.SECONDS);
	}

	@Override
	public Object call(Object o)
	{
		return delayCountdown((Integer) o);
	}
}
