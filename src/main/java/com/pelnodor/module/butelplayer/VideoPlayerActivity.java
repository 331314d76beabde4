/*
 * Base activity that hosts VideoPlayerFragment and fits the video container to the screen
 * orientation. Subclasses supply the container id, video container and control view by overriding
 * the three protected getters. With the defaults, playUrl and updateLayout do nothing.
 * setVideoSizeDp stores the portrait size in pixels and relayouts, onConfigurationChanged
 * relayouts on rotation, and the back key first leaves landscape before normal handling.
 */
package com.pelnodor.module.butelplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pelnodor.android.R;

public class VideoPlayerActivity extends FragmentActivity {
    /**
     * Both fields hold pixel values set by setVideoSizeDp. A videoHeight of 0 means getVideoHeight
     * uses the default dimension.
     */
    private int topMargin = 0;
    private int videoHeight = 0;

    /**
     * In landscape it hides the control view, goes fullscreen and lets the container fill its
     * parent with no top margin. In portrait it restores the controls and the window flags and
     * applies the stored height and margin.
     */
    private void updateLayout() {
        View controlView = getControlView();
        ViewGroup videoContainer = getVideoContainer();
        if (videoContainer != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (controlView != null) {
                    controlView.setVisibility(View.GONE);
                }

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The cast requires the container to sit in a FrameLayout. Other parent layouts
                // give a ClassCastException here.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                videoContainer.setLayoutParams(params);

            } else {
                if (controlView != null) {
                    controlView.setVisibility(View.VISIBLE);
                }

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
                params.height = getVideoHeight();
                params.topMargin = getTopMargin();
                videoContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 15dp at
     * density 1.5 gives 22.5 + 0.5 = 23 px, and 200dp at density 2 gives 400 px. The layout is
     * refreshed immediately.
     */
    public void setVideoSizeDp(int topMargin, int videoHeight) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.topMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, metrics) + 0.5);
        this.videoHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, videoHeight, metrics) + 0.5);

        updateLayout();
    }

    /**
     * 播放指定的视频链接
     *
     * @param url    播放视频链接URL
     * @param isLive 是否为直播视频
     */
    public void playUrl(String url, boolean isLive) {
        // A container id of 0, which is the default, means no fragment is shown at all.
        if (getContainerId() != 0) {
            VideoPlayerFragment.show(getSupportFragmentManager(), getContainerId(), url, isLive);
        }
    }

    /**
     * Returns true only when the activity was in landscape and portrait has now been requested. In
     * portrait it does nothing and returns false.
     */
    protected boolean exitFullscreen() {
        boolean landscape = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            landscape = true;
        }
        return landscape;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        updateLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the first back press only rotates to portrait and consumes the event. In
        // portrait the press goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && exitFullscreen()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取设定高度的窗口上的控件容器View
     *
     * @return 控件容器View
     */
    protected View getControlView() {
        // The default of null makes updateLayout skip the visibility changes and leave the
        // container layout alone.
        return null;
    }

    /**
     * 获取播放视频的容器ViewGroup
     *
     * @return 返回播放视频的容器ViewGroup
     */
    protected ViewGroup getVideoContainer() {
        // With the default of null, updateLayout returns without changing anything.
        return null;
    }


    /**
     * 获取容器Fragment的容器ID
     *
     * @return 返回 Fragment 的容器ID
     */
    protected int getContainerId() {
        // The default of 0 makes playUrl a no-op, so subclasses must return a real id to play
        // anything.
        return 0;
    }

    public int getTopMargin() {
        return topMargin;
    }

    protected int getVideoHeight() {
        // A videoHeight of 0 or less, for example when setVideoSizeDp was never called, falls back
        // to R.dimen.default_video_height.
        return (videoHeight > 0 ? videoHeight : getResources().getDimensionPixelOffset(R.dimen.default_video_height));
    }

}
