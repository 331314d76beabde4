// Stand-in for the Qiniu Pili player SDK's video view (com.pili.pldroid.player.widget.PLVideoView): a native
// player can't be had here, so this view plays the URL with android.media.MediaPlayer on a SurfaceView and
// reports preparing, buffering, completion and errors to the app's PLMediaPlayer listeners as a player would.
// Errors carry Pili's codes: -2 bad URL, -5 network IO, -110 timeout, -2003 hardware decoding failed (when the
// "mediacodec" option asked for hardware), else MediaPlayer's own code. Options read: "mediacodec" and
// "start-on-prepared". Display aspect ratio: 0 original, 1 fit, 2 fill (crop), 3 16:9, 4 4:3.
// Written from the app's callers; not the SDK's code.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl, SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final PLMediaPlayer handle = new PLMediaPlayer();
    private MediaPlayer player;
    private AVOptions options = new AVOptions();
    private String path;
    private boolean prepared;
    private boolean wantPlay;
    private int bufferPercent;
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = 1;
    private View coverView;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(this);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(prepared);
        }
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    /** Opens the URL in a new player; the old one is released. */
    public void setVideoPath(String path) {
        this.path = path;
        releasePlayer();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                if (wantPlay || options.getInteger("start-on-prepared", 1) != 0) {
                    start();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                int code = what;
                if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                    code = -5;
                } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    code = -110;
                } else if ((extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_MALFORMED)
                        && options.getInteger("mediacodec", 0) != 0) {
                    code = -2003;
                }
                reportError(code);
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    show(bufferingIndicator, true);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    show(bufferingIndicator, false);
                    show(coverView, false);
                }
                return onInfoListener != null && onInfoListener.onInfo(handle, what, extra);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                wantPlay = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(handle);
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercent = percent;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(handle, percent);
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(handle);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(handle, width, height);
                }
            }
        });
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            player.setDisplay(surfaceView.getHolder());
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            reportError(-2);
        }
    }

    @Override
    public void start() {
        wantPlay = true;
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            show(coverView, false);
            show(bufferingIndicator, false);
        }
    }

    @Override
    public void pause() {
        wantPlay = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        wantPlay = false;
        releasePlayer();
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    private void reportError(int code) {
        show(bufferingIndicator, false);
        if (onErrorListener != null) {
            onErrorListener.onError(handle, code);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        bufferPercent = 0;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A touch shows or hides the controller and is then left to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWidth == 0 || videoHeight == 0 || getMeasuredHeight() == 0) {
            return;
        }
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        float ratio = aspectRatio == 3 ? 16f / 9 : aspectRatio == 4 ? 4f / 3 : videoWidth / (float) videoHeight;
        int width;
        int height;
        if (aspectRatio == 0) {
            width = videoWidth;
            height = videoHeight;
        } else {
            boolean fitWidth = viewWidth / (float) viewHeight < ratio;
            if (aspectRatio == 2) {
                fitWidth = !fitWidth;
            }
            width = fitWidth ? viewWidth : (int) (viewHeight * ratio);
            height = fitWidth ? (int) (viewWidth / ratio) : viewHeight;
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
