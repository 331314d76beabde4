/*
 * A bottom tab bar whose four buttons each call one method of the host's OnTabBarClickListener.
 * The host is captured in onAttach and released in onDetach, so the buttons reach it only while
 * the fragment is attached.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;

import butterknife.OnClick;

import com.pelnodor.android.R;

/**
 * Tab bar that forwards each button to the OnTabBarClickListener host.
 */
public class TabBarFragment extends BaseFragment {
  /**
   * Set in onAttach and set to null in onDetach.
   */
  OnTabBarClickListener callback;

  @Override protected int getLayoutId() {
    return R.layout.layout_tab_bar;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement OnTabBarClickListener, otherwise attaching throws.
    if (OnTabBarClickListener.class.isInstance(context)) {
      callback = (OnTabBarClickListener) context;
    } else {
      throw new UnsupportedOperationException("Please implements OnTabBarClickListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    callback = null;
  }

  @OnClick(R.id.home_btn) void onHomeBtnClick() {
    // Each handler maps one button to one listener method and keeps no state of its own.
    callback.onHomeTabClick();
  }

  @OnClick(R.id.fav_btn) void onFavBtnClick() {
    callback.onFavTabClick();
  }

  @OnClick(R.id.mine_btn) void onMineBtnClick() {
    callback.onMineTabClick();
  }

  @OnClick(R.id.scene_btn) void onSceneBtnClick() {
    callback.onSceneTabClick();
  }
}
