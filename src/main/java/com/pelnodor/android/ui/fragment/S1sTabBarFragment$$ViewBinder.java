/*
 * Wires clicks on the two tab views to S1sPhoneClickListener and S1sRegistClickListener, built
 * with the binder and the target. findRequiredView fails if either view is missing, and the quoted
 * method names are used in that error. unbind does nothing, so the listeners stay set.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class S1sTabBarFragment$$ViewBinder<T extends S1sTabBarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_mine_activities, "method 'onPhoneBtnClick'");
        view.setOnClickListener(new S1sPhoneClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tab_mine_upload, "method 'onRegistBtnClick'");
        view.setOnClickListener(new S1sRegistClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

    }
}
