package com.pelnodor.android.ui.fragment;

import android.app.Activity;

import butterknife.OnClick;

import com.pelnodor.android.R;

/**
 * Bottom bar of the give screen. Its button hands the submit to the host, which must implement
 * ActionView.
 */
public class CouponGiveToolBarFragment extends BaseFragment {

    ActionView actionView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_give_tool_bar;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!ActionView.class.isInstance(activity)) {
            throw new UnsupportedOperationException("Please implements ActionView");
        }
        actionView = (ActionView) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionView = null;
    }

    @OnClick(R.id.btn_give_submit)
    void onSubmitBtnClick() {
        actionView.onActionDone();
    }
}
