package com.pelnodor.module.butelplayer.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * 播放控制条：播放/暂停、快退/快进（可选）、进度条和时间。
 * It lays itself over the bottom of the anchor view. For live streams the progress bar is disabled.
 */
public class MediaController extends FrameLayout implements IMediaController {
    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int SEEK_STEP = 15000;

    private final boolean disableProgress;
    private final ImageButton pauseButton;
    private final ImageButton rewindButton;
    private final ImageButton forwardButton;
    private final SeekBar progressBar;
    private final TextView currentTime;
    private final TextView endTime;
    private MediaPlayerControl player;
    private boolean dragging;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isShowing()) {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward  是否显示快退/快进按钮
     * @param disableProgress 是否禁用进度条（直播）
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context);
        this.disableProgress = disableProgress;
        setBackgroundColor(0x99000000);
        setVisibility(GONE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        rewindButton = newButton(context, android.R.drawable.ic_media_rew);
        pauseButton = newButton(context, android.R.drawable.ic_media_pause);
        forwardButton = newButton(context, android.R.drawable.ic_media_ff);
        currentTime = newTime(context);
        progressBar = new SeekBar(context);
        endTime = newTime(context);
        rewindButton.setVisibility(useFastForward ? VISIBLE : GONE);
        forwardButton.setVisibility(useFastForward ? VISIBLE : GONE);

        bar.addView(rewindButton);
        bar.addView(pauseButton);
        bar.addView(forwardButton);
        bar.addView(currentTime);
        bar.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(endTime);

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                updatePauseButton();
                show(DEFAULT_TIMEOUT);
            }
        });
        rewindButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(-SEEK_STEP);
            }
        });
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(SEEK_STEP);
            }
        });
        progressBar.setMax(1000);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    long position = player.getDuration() * progress / 1000;
                    player.seekTo(position);
                    currentTime.setText(DateUtils.formatElapsedTime(position / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show(DEFAULT_TIMEOUT);
            }
        });
    }

    private static ImageButton newButton(Context context, int icon) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setBackgroundColor(0);
        return button;
    }

    private static TextView newTime(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    private void seekBy(long delta) {
        if (player == null) return;
        long position = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + delta));
        player.seekTo(position);
        show(DEFAULT_TIMEOUT);
    }

    private void updatePauseButton() {
        pauseButton.setImageResource(player != null && player.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (player == null || dragging) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (duration > 0) {
            progressBar.setProgress((int) (1000 * position / duration));
        }
        progressBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(DateUtils.formatElapsedTime(position / 1000));
        endTime.setText(DateUtils.formatElapsedTime(duration / 1000));
        updatePauseButton();
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePauseButton();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the bar; it hides again after timeout ms (0 keeps it shown).
     */
    @Override
    public void show(int timeout) {
        setVisibility(VISIBLE);
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        pauseButton.setEnabled(enabled);
        rewindButton.setEnabled(enabled);
        forwardButton.setEnabled(enabled);
        progressBar.setEnabled(enabled && !disableProgress);
    }

    /**
     * 依附到指定 View（须为 ViewGroup）的底部。
     */
    @Override
    public void setAnchorView(View view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }
}
