/*
 * Adds a one-shot lazy load on top of the refresh base. needLoadData starts true and survives
 * recreation through the saved bundle, and lazyLoad clears it and triggers the first refresh.
 * After the view is created, arguments are tried first and saved state only when there are no
 * arguments, and then subclasses run initData.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class BaseLazyLoadRefreshFragment extends BaseRefreshFragment {
    abstract void initData(Bundle savedInstanceState);

    boolean needLoadData = true;

    @Override
    protected boolean restoreArguments(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        needLoadData = bundle.getBoolean("IS_NEED_LOAD_DATA", true);
        return true;
    }

    public void lazyLoad() {
        // Skipped before the refresh layout exists or after the first load, so repeated calls load
        // at most once.
        if ((getRefreshLayout() == null || !needLoadData))
            return;
        needLoadData = false;
        setRefreshing(true);
    }

    protected void onLoadComplete() {
        hideRefreshing();
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("IS_NEED_LOAD_DATA", needLoadData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Non-null arguments make this level return true, so saved state is then not consulted.
        if (!restoreArguments(getArguments()))
            restoreArguments(savedInstanceState);
        initData(savedInstanceState);
    }
}
