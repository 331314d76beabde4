/*
 * Connects AudioRecorderActivity to its layout: bind fetches each required view by id, assigns the
 * four view fields, and gives the status, send and delete buttons click listeners built from the
 * binder and target. unbind clears only the four fields.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class AudioRecorderActivity$$ViewBinder<T extends AudioRecorderActivity> implements ViewBinder<T>
{
	@Override public void bind(final Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.audio_play_duration, "field 'mDurationBar'");
		target.mDurationBar = finder.castView(view, R.id.audio_play_duration, "field 'mDurationBar'");
		// The status button is both a field and a click target, so one lookup serves both; its
		// description names the field and the updateRecordStatus method for the missing-view
		// error.
		view = finder.findRequiredView(source, R.id.audio_status_button, "field 'mAudioStatusBtn' and method 'updateRecordStatus'");
		target.mAudioStatusBtn = finder.castView(view, R.id.audio_status_button, "field 'mAudioStatusBtn'");
		view.setOnClickListener(new AudioRecorderUpdateListener(this, target));
		view = finder.findRequiredView(source, R.id.audio_playback_status, "field 'mContentText'");
		target.mContentText = finder.castView(view, R.id.audio_playback_status, "field 'mContentText'");
		view = finder.findRequiredView(source, R.id.audio_play_button_container, "field 'mActionButtonContainer'");
		target.mActionButtonContainer = finder.castView(view, R.id.audio_play_button_container, "field 'mActionButtonContainer'");
		// Send and delete are click-only views with no fields.
		view = finder.findRequiredView(source, R.id.send_button, "method 'sendAudio'");
		view.setOnClickListener(new AudioRecorderSendClickListener(this, target));
		view = finder.findRequiredView(source, R.id.audio_delete_button, "method 'deleteAudio'");
		view.setOnClickListener(new AudioRecorderDeleteClickListener(this, target));
	}
	
	@Override public void unbind(T target)
	{
		target.mDurationBar = null;
		target.mAudioStatusBtn = null;
		target.mContentText = null;
		target.mActionButtonContainer = null;
	}
}
