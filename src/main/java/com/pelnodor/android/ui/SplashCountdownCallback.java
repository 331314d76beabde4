package com.pelnodor.android.ui;

/**
 * Tick listener that passes each remaining time in milliseconds, or 0 at finish, to the splash
 * activity's setSkipCountdownTime.
 */
class SplashCountdownCallback implements TickListener
{
	final SplashCountdownRunnable parent;

	SplashCountdownCallback(SplashCountdownRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parent.activity.setSkipCountdownTime(millisUntilFinished);
	}
}
