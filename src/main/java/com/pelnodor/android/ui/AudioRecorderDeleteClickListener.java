/*
 * Passes a debounced click on its bound view to the recorder activity's deleteAudio. Butter
 * Knife's DebouncingOnClickListener drops quick repeat taps before doClick runs.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioRecorderDeleteClickListener extends DebouncingOnClickListener
{
	final AudioRecorderActivity$$ViewBinder binder;
	final AudioRecorderActivity              activity;

	AudioRecorderDeleteClickListener(AudioRecorderActivity$$ViewBinder binder, AudioRecorderActivity activity)
	{
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.deleteAudio();
	}
}
