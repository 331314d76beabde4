/*
 * Plays one video file at full screen width, with the player's media callbacks wired to this
 * activity. The path and the loop and button flags come from the launch intent or, failing that,
 * from saved state, and the same keys are written back on save. Buffering pauses and resumes
 * playback. An error or bad interleaving shows a failure message and closes the screen, and
 * completion either reopens the video or closes the screen. sendResultAndFinish posts the path and
 * duration as a sticky VideoUploadEvent before closing.
 */
package com.pelnodor.android.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.VideoUploadEvent;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;
import mabeijianxi.camera.MediaRecorderBase;
import mabeijianxi.camera.util.DeviceUtils;
import mabeijianxi.camera.util.StringUtils;
import mabeijianxi.camera.views.SurfaceVideoView;
import mabeijianxi.camera.views.SurfaceVideoView.OnPlayStateListener;

public class VideoDisplayActivity extends BackableTitleBarActivity
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        OnPlayStateListener {

    private static final String ARG_VIDEO = "video_uri";
    private static final String ARG_LOOP = "extra_loop";
    private static final String ARG_BTN = "extra_btn";

    /**
     * Extras are the only input. A launch without ARG_VIDEO and with no saved state ends with
     * onCreate finishing.
     */
    public static void start(Context context, String videoPath, boolean loop, boolean btnShow) {
        Intent intent = new Intent(context, VideoDisplayActivity.class);
        intent.putExtra(ARG_VIDEO, videoPath);
        intent.putExtra(ARG_LOOP, loop);
        intent.putExtra(ARG_BTN, btnShow);
        context.startActivity(intent);
    }

    private boolean readIntentExtras(Intent intent) {
        // A null intent maps to a null bundle, which readArguments rejects.
        return readArguments(intent == null ? null : intent.getExtras());
    }

    private boolean readArguments(Bundle arguments) {
        // Only the path key decides success. A missing loop or button flag defaults to true.
        if (arguments != null && arguments.containsKey(ARG_VIDEO)) {
            videoPath = arguments.getString(ARG_VIDEO);
            loop = arguments.getBoolean(ARG_LOOP, true);
            showButton = arguments.getBoolean(ARG_BTN, true);
            return true;
        }
        return false;
    }

    final void sendResultAndFinish() {
        EventBus.getDefault().postSticky(
                new VideoUploadEvent(videoPath, null, videoView.getDuration()));
        finish();
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        if (showButton) {
            // The right-hand "确定" (confirm) button is added only when the button flag is on.
            titleBar.setRightTextAndBackground("确定", R.drawable.selector_comment)
                    .setRightClickListener(new VideoDisplayClickListener(this));
        }
    }

    // ================== video view ===============================

    private boolean showButton;
    private String videoPath;
    private SurfaceVideoView videoView;
    private View loadingView;
    private boolean pausedByUser;
    private boolean loop;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume keys go to the player and are still passed to super, so the system
                // handles them as well.
                videoView.dispatchKeyEvent(this, event);
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The guard means a completion that arrives while the screen is closing neither reopens
        // the video nor shows a message.
        if (!isFinishing()) {
            if (loop) {
                videoView.reOpen();
            } else {
                App.showMessage("播放完成");
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Intent extras win over saved state. Saved state is read only when the intent carries no
        // path.
        if (!readIntentExtras(getIntent()))
            readArguments(savedInstanceState);

        if (StringUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_display);
        videoView = (SurfaceVideoView) findViewById(R.id.video_view);
        // The height keeps the recorder's width-to-height ratio at screen width. For example, a
        // 480 by 360 ratio (1.333) on a 1080-pixel-wide screen gives 1080 / 1.333 = 810 pixels.
        int videoHeight = (int) (getScreenWidth(this) / (MediaRecorderBase.SMALL_VIDEO_WIDTH / (float) MediaRecorderBase.SMALL_VIDEO_HEIGHT));
        videoView.getLayoutParams().height = videoHeight;
        videoView.requestLayout();

        loadingView = findViewById(R.id.loading_view);
        videoView.setOnPreparedListener(this);
        videoView.setOnPlayStateListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        // All listeners are set before setVideoPath, so no callback from loading is missed.
        videoView.setOnCompletionListener(this);

        videoView.setLooping(loop);
        videoView.setVideoPath(videoPath);
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // The view is released before super and then nulled, so the null checks in onPause and
            // onResume skip it.
            videoView.release();
            videoView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The message appears only when the screen isn't already closing, but finish runs either
        // way. Returning false reports the error to the player as not handled.
        if (!isFinishing()) {
            App.showMessage("播放失败");
        }
        finish();
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Playback pauses while the player buffers and restarts when buffering ends, unless
            // the screen is closing.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!isFinishing())
                    videoView.pause();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!isFinishing())
                    videoView.start();
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                // setBackground needs API 16, so older versions use setBackgroundDrawable. Either
                // call removes the view's background once frames start rendering.
                if (DeviceUtils.hasJellyBean()) {
                    videoView.setBackground(null);

                } else {
                    videoView.setBackgroundDrawable(null);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                App.showMessage("播放失败");
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            // The flag is set only when the video was playing, so onResume restarts only playback
            // that this pause stopped.
            pausedByUser = true;
            videoView.pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Volume is matched to the current system volume before start, and the loading view is
        // hidden only once the player is ready.
        videoView.setVolume(SurfaceVideoView.getSystemVolumn(this));
        videoView.start();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null && pausedByUser) {
            pausedByUser = false;
            // When isRelease() reports true the path is reopened; otherwise playback simply
            // resumes.
            if (videoView.isRelease())
                videoView.reOpen();
            else
                videoView.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These are the same three keys that readArguments reads on restore.
        outState.putString(ARG_VIDEO, videoPath);
        outState.putBoolean(ARG_BTN, showButton);
        outState.putBoolean(ARG_LOOP, loop);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStateChanged(boolean isPlaying) {

    }

}
