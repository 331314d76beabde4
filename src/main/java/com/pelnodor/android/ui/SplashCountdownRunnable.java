package com.pelnodor.android.ui;

import java.util.concurrent.TimeUnit;

class SplashCountdownRunnable implements Runnable
{
	final SplashActivity activity;
	final int delay;

	SplashCountdownRunnable(SplashActivity activity, int delay)
	{
		this.activity = activity;
		this.delay = delay;
	}

	@Override
	public void run()
	{
		// delay is in seconds, and the timer ticks about once per second. The timer holds its listener
		// weakly, so the activity keeps it for as long as the splash shows.
		activity.countdownListener = new SplashCountdownCallback(this);
		new WeakCountDownTimer(delay, TimeUnit.SECONDS, activity.countdownListener).start();
	}
}
