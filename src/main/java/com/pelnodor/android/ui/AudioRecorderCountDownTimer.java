/*
 * Drives the recorder's duration bar from a countdown. Each tick turns the time left into elapsed
 * whole seconds on mDurationBar, and the finish hands over to the activity's loadPlaybackSafely.
 */
package com.pelnodor.android.ui;

import android.os.CountDownTimer;

class AudioRecorderCountDownTimer extends CountDownTimer
{
	final AudioRecorderActivity activity;

	AudioRecorderCountDownTimer(AudioRecorderActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish()
	{
		activity.loadPlaybackSafely();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// This assumes a 60-second total and adds one second. For example, 59000 ms left gives
		// 60000 - 59000 + 1000 = 2000, which is progress 2.
		millisUntilFinished = 60000L - millisUntilFinished + 1000;
		activity.mDurationBar.setProgress((int) (millisUntilFinished / 1000));
		// This is only true when 60000 ms or more remain, so the secondary progress is set from
		// the first tick's progress.
		if (millisUntilFinished <= 1000)
		{
			activity.mDurationBar.setSecondaryProgress(activity.mDurationBar.getProgress());
		}
	}
}
