/*
 * Plays one URL in a PLVideoView and manages the overlay controls, loading view and orientation
 * around it. show replaces any existing instance and adds a back-stack entry, and closePlayer pops
 * it. onViewCreated reads the URL, configures options and listeners, and sets the path. onResume
 * starts playback and onPause pauses it. The listener classes call back into the package-private
 * members here. isPaused gates toasts and retries, and retryPlayback hands restarts to
 * PlaybackHandler with a limit of six attempts.
 */
package com.pelnodor.module.butelplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.pelnodor.module.butelplayer.widget.MediaController;

/**
 * 视频播放Fragment, 使用方法：
 * 只需要调用 VideoPlayerFragment.show 方法显示视频播放器即可
 */
public class VideoPlayerFragment extends Fragment {
    public static final String TAG = VideoPlayerFragment.class.getName();

    PLVideoView videoView;
    MediaController mediaController;
    View loadingView;
    TextView bufferingText;
    View controlsContainer;
    View closeButton;
    ImageButton zoomButton;
    /**
     * Filled by readArguments from the arguments or the saved state. PlaybackHandler reads it
     * again when it restarts playback.
     */
    String url;
    private boolean isLive = false;
    /**
     * Starts as true, so toasts and handler restarts are suppressed until the first onResume.
     */
    boolean isPaused = true;

    private PLMediaPlayer.OnInfoListener infoListener = new InfoListener(this);

    private PLMediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

    private PLMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(this);

    private PLMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);

    private PLMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeChangedListener(this);

    /**
     * Bound to the main looper, so the delayed restart runs on the UI thread whichever thread
     * called retryPlayback.
     */
    protected Handler handler = new PlaybackHandler(this, Looper.getMainLooper());
    /**
     * retryPlayback retries while the incremented count is below this value, so five restarts are
     * queued and the sixth call closes the player. The count is only ever incremented, so the
     * limit applies over the whole life of this fragment instance.
     */
    private int maxRetries = 6;
    private int retryCount = 0;

    /**
     * Builds a fresh option set on each call and applies it to the video view. decodeType goes to
     * "mediacodec": onViewCreated passes 2, and ErrorListener passes 0 after a decoder failure.
     * Live streams also turn on delay optimization.
     */
    void setupPlayerOptions(int decodeType) {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10000);
        options.setInteger("get-av-frame-timeout", 10000);
        // 128 * 1024 = 131072.
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("live-streaming", isLive ? 1 : 0);

        if (isLive) {
            options.setInteger("delay-optimization", 1);
        }
        options.setInteger("mediacodec", decodeType);
        options.setInteger("start-on-prepared", 0);
        videoView.setAVOptions(options);
    }

    private void updateZoomIcon(Configuration config) {
        zoomButton.setImageResource(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? R.drawable.videoplayer_icon_zoomout : R.drawable.videoplayer_icon_zoomin);
    }

    public static void show(FragmentManager fm, int containerId, String url, boolean isLive) {

        // Only one player exists under TAG. An existing one is closed first, which pops its
        // back-stack entry before the new one is added.
        VideoPlayerFragment player = (VideoPlayerFragment) fm.findFragmentByTag(TAG);
        if (player != null) {
            player.closePlayer();
        }

        player = new VideoPlayerFragment();

        Bundle bundle = new Bundle(1);
        bundle.putString("extra_url", url);
        bundle.putBoolean("extra_is_live", isLive);
        player.setArguments(bundle);
        // addToBackStack is what lets closePlayer remove this fragment by popping the back stack.
        fm.beginTransaction().replace(containerId, player, TAG).addToBackStack(null).commit();
    }

    /**
     * Toasts are dropped while paused or before the first resume, because getActivity may be
     * unavailable then.
     */
    void showMessage(String message) {
        if (!isPaused) {
            getActivity().runOnUiThread(new ToastRunnable(this, message));
        }
    }

    void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // Matches a device token against the combined board and brand strings. On matching
        // devices, the loading view is also hidden after 5000 ms whatever the buffering state.
        if (String.valueOf(Build.BOARD + Build.BRAND + Build.BOARD).toUpperCase().contains("OPPO")) {
            loadingView.postDelayed(new HideLoadingRunnable(this), 5000);
        }
    }

    /**
     * 隐藏加载进度控件
     */
    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Visible controls are hidden right away. Hidden controls are shown and hide themselves again
     * after 3000 ms through HideControlsRunnable.
     */
    final void toggleControls() {
        // 显示或隐藏 关闭按钮
        if (controlsContainer.getVisibility() == View.VISIBLE) {
            controlsContainer.removeCallbacks(null);
            controlsContainer.setVisibility(View.INVISIBLE);
        } else {
            controlsContainer.setVisibility(View.VISIBLE);
            controlsContainer.removeCallbacks(null);
            controlsContainer.postDelayed(new HideControlsRunnable(this), 3000);
        }
    }

    /**
     * Any orientation other than portrait, including landscape, requests portrait.
     */
    final void toggleOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Each call counts toward maxRetries. Below the limit it shows the loading view, clears
     * pending handler work so only one restart is queued, and sends message 1 after 500 ms.
     */
    final void retryPlayback() {
        retryCount++;

        if (retryCount < maxRetries) {
            loadingView.setVisibility(View.VISIBLE);
            handler.removeCallbacksAndMessages(null);
            handler.sendMessageDelayed(handler.obtainMessage(1), 500);
        } else {
            showMessage("视频播放异常!");
            closePlayer();
        }
    }

    /**
     * Returns to portrait first if needed, because the hosting activity would otherwise stay in
     * landscape after the player is gone.
     */
    public void closePlayer() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleOrientation();
        }
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Prefers the fragment arguments and falls back to the saved state. It returns false only when
     * neither bundle has "extra_url", and onViewCreated then closes the player.
     */
    boolean readArguments(Bundle savedInstanceState) {
        boolean shouldClose = false;

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("extra_url")) {
            url = arguments.getString("extra_url");
            isLive = arguments.getBoolean("extra_is_live");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("extra_url")) {
            url = savedInstanceState.getString("extra_url");
            isLive = savedInstanceState.getBoolean("extra_is_live");
        } else {
            shouldClose = true;
        }
        return !shouldClose;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateZoomIcon(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps url, isLive and retryCount when the activity is recreated.
        // The views are found again in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped and pending restarts removed so that PlaybackHandler cannot touch
        // the view after destruction.
        videoView.stopPlayback();

        handler.removeCallbacksAndMessages(null);
        handler = null;
        errorListener = null;
        bufferingListener = null;
        completionListener = null;
        infoListener = null;
        seekCompleteListener = null;
        videoSizeListener = null;
    }

    @Override
    public void onDestroyView() {
        // The click listeners hold this fragment, so they are detached together with the view.
        zoomButton.setOnClickListener((View.OnClickListener) null);
        closeButton.setOnClickListener((View.OnClickListener) null);

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The screen may turn off again once the player is not in the foreground. onResume sets
        // the flag back.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
        // Once this is set, showMessage drops toasts, and a pending restart in PlaybackHandler
        // closes the player instead.
        isPaused = true;
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPaused = false;
        videoView.start();
        // Posting defers the controls toggle until the video view has processed its queued work.
        videoView.post(new ShowControllerRunnable(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The URL and live flag go under the argument keys so that readArguments can restore them
        // from savedInstanceState.
        outState.putString("extra_url", url);
        outState.putBoolean("extra_is_live", isLive);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a URL there is nothing to play, so the player closes before any view is set up.
        if (!readArguments(savedInstanceState)) {
            closePlayer();
            return;
        }

        videoView = (PLVideoView) view.findViewById(R.id.videoview);
        loadingView = view.findViewById(R.id.loading_container);
        // The loading view serves both as the cover and as the buffering indicator. It starts
        // invisible, and showLoading makes it visible after the path is set.
        videoView.setCoverView(loadingView);
        bufferingText = (TextView) loadingView.findViewById(R.id.buffering_percentage);
        videoView.setBufferingIndicator(loadingView);
        loadingView.setVisibility(View.INVISIBLE);

        // The initial decode setting is 2. ErrorListener switches it to 0 when decoding fails.
        setupPlayerOptions(2);

        videoView.setOnInfoListener(infoListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnSeekCompleteListener(seekCompleteListener);
        videoView.setOnErrorListener(errorListener);

        controlsContainer = view.findViewById(R.id.action_btn_container);

        zoomButton = (ImageButton) controlsContainer.findViewById(R.id.toggle_zoom);
        updateZoomIcon(getResources().getConfiguration());

        closeButton = controlsContainer.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseClickListener(this));
        zoomButton.setOnClickListener(new OrientationClickListener(this));
        View container = view.findViewById(R.id.player_container);
        container.setOnClickListener(new ControlsClickListener(this));

        // The controller is built with the live flag and anchored to this fragment's root view.
        mediaController = new MediaController(getActivity(), false, isLive);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(view);

        videoView.setDisplayAspectRatio(2);
        videoView.setVideoPath(url);
        // Setting the path does not start playback here, because start-on-prepared is 0 and
        // playback is started in onResume.
        showLoading();
    }
}
