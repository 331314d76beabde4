package com.pelnodor.android.ui.fragment;

import android.content.Context;

import butterknife.OnClick;

import com.pelnodor.android.R;

/**
 * Tab bar that forwards each button to the SpecialPageView host.
 */
public class TabBarFragment extends BaseFragment {
  SpecialPageView callback;

  @Override protected int getLayoutId() {
    return R.layout.layout_tab_bar;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement SpecialPageView, otherwise attaching throws.
    if (SpecialPageView.class.isInstance(context)) {
      callback = (SpecialPageView) context;
    } else {
      throw new UnsupportedOperationException("Please implements OnTabBarClickListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clearing the host reference means it is not kept after detach.
    callback = null;
  }

  @OnClick(R.id.home_btn) void onHomeBtnClick() {
    callback.showLoading();
  }

  @OnClick(R.id.fav_btn) void onFavBtnClick() {
    callback.hideLoading();
  }

  @OnClick(R.id.mine_btn) void onMineBtnClick() {
    callback.refreshData();
  }

  @OnClick(R.id.scene_btn) void onSceneBtnClick() {
    callback.reload();
  }
}
