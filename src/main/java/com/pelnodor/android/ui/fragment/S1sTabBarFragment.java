/*
 * The host activity becomes the click listener on attach and is released on detach. The two tab
 * views forward their clicks to onPhoneTabClick and onSignUpTabClick on it.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;

import butterknife.OnClick;

import com.pelnodor.android.R;

/**
 * 底部标签栏
 */
public class S1sTabBarFragment extends BaseFragment{
    /**
     * 点击监听器
     */
    S1sTabBarListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_bar_display;
    }

    /**
     * The host must implement S1sTabBarListener; any other activity fails on attach with
     * UnsupportedOperationException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!S1sTabBarListener.class.isInstance(activity)) {
            throw new UnsupportedOperationException("Please implements OnTabBarClickListener");
        }

        this.listener = (S1sTabBarListener) activity;
    }

    @Override
    public void onDetach() {
        // After this the listener is null, so the click methods rely on the fragment being
        // attached.
        super.onDetach();
        this.listener = null;
    }

    @OnClick(R.id.tab_mine_activities)
    void onPhoneBtnClick() {
        listener.onPhoneTabClick();
    }
    @OnClick(R.id.tab_mine_upload)
    void onRegistBtnClick() {
        listener.onSignUpTabClick();
    }
}
