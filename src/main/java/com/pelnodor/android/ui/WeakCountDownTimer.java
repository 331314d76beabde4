/*
 * CountDownTimer that ticks every 1000 ms and holds its TickListener only through a WeakReference,
 * so the timer does not keep the listener alive. If the listener has been collected, the next tick
 * cancels the timer, and the finish is passed on as a final tick of 0.
 */
package com.pelnodor.android.ui;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import mabeijianxi.camera.util.Log;

class WeakCountDownTimer extends CountDownTimer
{
	WeakReference<TickListener> listener;

	public WeakCountDownTimer(int duration, TimeUnit unit, TickListener listener)
	{
		// The duration is converted to milliseconds, so 5 with SECONDS gives 5000 ms of countdown
		// with 1000 ms ticks.
		super(unit.toMillis(duration), 1000);
		this.listener = new WeakReference<>(listener);
		Log.d(">>>", "OK");
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		if (listener == null || listener.get() == null)
		{
			// Cancelling here stops the ticks once nothing is listening.
			cancel();
		}
		else
		{
			listener.get().onTick(millisUntilFinished);
		}
	}

	@Override
	public void onFinish()
	{
		if (listener != null && listener.get() != null)
		{
			// The finish is reported as a tick with 0 ms left, so listeners need no separate
			// finish callback.
			listener.get().onTick(0);
		}
	}
}
