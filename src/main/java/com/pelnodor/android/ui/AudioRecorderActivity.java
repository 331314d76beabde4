/*
 * Records a short voice clip from the microphone into a WAV file, plays it back, and then uploads
 * or deletes it. One status button drives a state machine in updateRecordStatus: the status field
 * names the action the next press will take, and setStatus both stores a state and runs that step
 * at once. Recording uses an OmRecorder obtained through an RxJava chain, playback uses a
 * MediaPlayer with a countdown timer feeding the progress bar, and lifecycle callbacks pause,
 * resume or release both.
 */
package com.pelnodor.android.ui;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.FileUploader;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.DateUtils;
import com.pelnodor.android.router.ScreenUtils;

import java.io.File;
import java.io.IOException;

import omrecorder.AudioSource;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.Recorder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AudioRecorderActivity extends BaseActivity
{
	@Bind(R.id.audio_play_duration) ProgressBar mDurationBar;
	@Bind(R.id.audio_status_button) ImageButton mAudioStatusBtn;
	@Bind(R.id.audio_playback_status) TextView mContentText;
	@Bind(R.id.audio_play_button_container) ViewGroup mActionButtonContainer;
	
	/**
	 * Created lazily by prepareAudioPlayer and reused through reset; releasePlayer nulls it, which
	 * the null checks elsewhere rely on.
	 */
	MediaPlayer mediaPlayer;
	
	/**
	 * Audio Playback
	 */
	PlaybackCountDownTimer playbackTimer;
	long duration;
	String statusText;
	File audioFile;
	String uploadToken;
	
	/**
	 * Audio Recorder
	 */
	Recorder recorder;
	/**
	 * Starts idle; onCreate's first updateRecordStatus moves it to recording, so the first press
	 * begins recording.
	 */
	AudioState status = AudioState.idle;
	/**
	 * Runs 61000 ms with 1000 ms ticks, one second longer than the 60-step bar set in
	 * onRecorderReady.
	 */
	CountDownTimer countDownTimer = new AudioRecorderCountDownTimer(this, 61000L, 1000L);
	
	Recorder createRecorder(File file)
	{
		return OmRecorder.wav(new PullTransport.Default(createAudioConfig(), new AudioRecorderEmptyListener(this)), file);
	}
	
	/**
	 * Because updateRecordStatus switches on the new value, setStatus(play) goes on to the play
	 * case and leaves status at stop, and setStatus(idle) leaves it at recording.
	 */
	void setStatus(AudioState status)
	{
		this.status = status;
		updateRecordStatus();
	}
	
	@Override public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		getWindow().setGravity(Gravity.BOTTOM);
		findViewById(R.id.audio_recorder_layout).getLayoutParams().width = ScreenUtils.getInstance(this).getScreenWidth();
	}
	
	void onRecorderReady(Recorder recorder)
	{
		recorder.startRecording();
		// One bar step per second of the countdown.
		mDurationBar.setMax(60);
		countDownTimer.start();
		this.recorder = recorder;
		mContentText.setText(R.string.format_audio_timer);
	}
	
	private void refreshStatusIcon() { mAudioStatusBtn.setImageResource(status.layoutRes); }
	
	private void updateButtons()
	{
		// The send and delete container shows only while the state is play or stop, that is, once
		// a clip is loaded.
		if (status != AudioState.play && status != AudioState.stop)
			mActionButtonContainer.setVisibility(View.INVISIBLE);
		else
			mActionButtonContainer.setVisibility(View.VISIBLE);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_recorder);
		// Views must be bound before updateRecordStatus touches the icon and text.
		ButterKnife.bind(this);
		
		updateRecordStatus();
	}
	
	/**
	 * On an IOException from the player, shows a failure message and returns to idle, which
	 * readies the button to record again.
	 */
	final void loadPlaybackSafely()
	{
		/* initialize Audio playback */
		try
		{
			prepareAudioPlayer();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			App.showMessage(R.string.audio_load_fail);
			setStatus(AudioState.idle);
		}
	}
	
	private void checkPermissionAndRecord()
	{
		// Without a working microphone the screen closes after a message instead of recording.
		if (!hasRecordPermission())
		{
			App.showMessage("您没有录音权限，请设置");
			finish();
		}
		else
		{
			// The current time in milliseconds starts the chain that yields the file and recorder;
			// null recorders are filtered out and delivery moves to the main thread for the
			// subscriber.
			Observable.just(System.currentTimeMillis())
				.map(new TimestampFileNameFunc(this))
				.map(new CacheFileFunc(this))
				.doOnNext(new RecordingFileSetter(this))
				.map(new FileToRecordingFunc(this))
				.filter(new RecordingNonNullFilter(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AudioRecorderSubscriber(this, this));
		}
	}
	
	private void prepareAudioPlayer() throws IOException
	{
		// Any running recording is stopped first so the file is complete before the player reads
		// it.
		if (recorder != null)
			recorder.stopRecording();
		mDurationBar.setSecondaryProgress(0);
		recorder = null;
		if (mediaPlayer != null)
			mediaPlayer.reset();
		else
			mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new AudioPlaybackCompletionListener(this));
		mediaPlayer.setOnErrorListener(new AudioPlaybackErrorListener(this));
		mediaPlayer.setDataSource(audioFile.getAbsolutePath());
		mediaPlayer.prepare();
		// Clips under one second count as failed loads. For 4500 ms the bar gets 4 steps and the
		// text shows the formatted duration, then setStatus(play) leaves status at stop, ready for
		// the next press to start playback.
		if ((duration = mediaPlayer.getDuration()) >= 1000)
		{
			mDurationBar.setProgress(0);
			mDurationBar.setMax((int) (duration / 1000L));
			mContentText.setText(DateUtils.formatDuration(duration));
			mediaPlayer.setLooping(false);
			setStatus(AudioState.play);
		}
		else
		{
			mDurationBar.setProgress(0);
			App.showMessage(R.string.audio_load_fail);
			setStatus(AudioState.idle);
		}
	}
	
	private void startPlayback()
	{
		if (!mediaPlayer.isPlaying())
		{
			// The timer is built once with the first duration and then restarted on later plays.
			if (playbackTimer == null)
				playbackTimer = new PlaybackCountDownTimer(mediaPlayer.getDuration(), mDurationBar, mContentText);
			playbackTimer.start();
			mediaPlayer.start();
		}
	}
	
	private void pausePlayback()
	{
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.pause();
			// Seeking to zero makes the next start replay from the beginning; onFinish is invoked
			// directly because CountDownTimer.cancel does not call it.
			mediaPlayer.seekTo(0);
			playbackTimer.cancel();
			playbackTimer.onFinish();
		}
	}
	
	final void finishWithMessage()
	{
		App.showMessage(R.string.recordFinish2);
		finish();
	}
	
	/**
	 * Release playback resources
	 */
	private void releasePlayer()
	{
		if (mediaPlayer != null)
		{
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	private AudioSource createAudioConfig()
	{
		// Records microphone input as 16-bit mono PCM at 8000 Hz.
		return new AudioSource.Smart(MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 8000);
	}
	
	@OnClick(R.id.audio_delete_button)
	void deleteAudio()
	{
		releasePlayer();
		if (audioFile != null && audioFile.exists())
			audioFile.delete();
		finish();
	}
	
	/**
	 * Probes access by starting a throwaway 22050 Hz mono recorder; a state still stopped after
	 * startRecording, or any exception, gives false.
	 */
	public boolean hasRecordPermission()
	{
		boolean isAble = false;
		try
		{
			int bufferSize = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
			AudioRecord _record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			try
			{
				_record.startRecording();
				if (_record.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED)
					isAble = false;
				else
					isAble = true;
				_record.release();
			}
			catch (Exception e)
			{
				isAble = false;
			}
		}
		catch (Exception e)
		{
			isAble = false;
		}
		return isAble;
	}
	
	@Override protected void onDestroy()
	{
		if (recorder != null)
		{
			try { recorder.stopRecording(); } catch (IOException e) { e.printStackTrace(); }
			recorder = null;
		}
		releasePlayer();
		super.onDestroy();
	}
	
	@Override protected void onPause()
	{
		super.onPause();
		if (recorder != null)
			recorder.pauseRecording();
		// Pausing mid-playback goes through the stopRecording case, which reloads the player from
		// the file and leaves status ready to play again.
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			setStatus(AudioState.stopRecording);
		if (playbackTimer != null)
			playbackTimer.cancel();
	}
	
	@Override protected void onResume()
	{
		super.onResume();
		if (recorder != null)
			recorder.resumeRecording();
	}
	
	@OnClick(R.id.send_button)
	void sendAudio()
	{
		// Shows the loading dialog, then runs the auth query and the two flatMap steps on the
		// schedulers from SchedulerTransformer.
		onRequestStart();
		FileUploader.getInstance().queryAuth()
			.flatMap(new AudioUploadConfigFunc(this))
			.flatMap(new AudioUploadFunc(this))
			.compose(new SchedulerTransformer())
			.subscribe(new AudioUploadSubscriber(this, this));
	}
	
	@OnClick(R.id.audio_status_button)
	void updateRecordStatus()
	{
		// Icon and buttons reflect the state being acted on, before the switch advances it.
		refreshStatusIcon();
		updateButtons();
		switch (status)
		{
			case recording:
				checkPermissionAndRecord();
				// Set after the asynchronous recording start is requested, so the next press stops
				// recording.
				status = AudioState.stopRecording;
				break;
			case stopRecording:
				countDownTimer.cancel();
				// Inner calls in loadPlaybackSafely overwrite this value, ending at stop on
				// success or recording on failure.
				status = AudioState.play;
				loadPlaybackSafely();
				break;
			case play:
				pausePlayback();
				status = AudioState.stop;
				break;
			case stop:
				startPlayback();
				status = AudioState.play;
				break;
			default:
				mContentText.setText(R.string.format_audio_timer2);
				status = AudioState.recording;
				break;
		}
	}
}
