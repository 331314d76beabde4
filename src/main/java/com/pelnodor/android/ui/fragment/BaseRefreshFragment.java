/*
 * Wraps every subclass layout in a SwipeRefreshLayout so that the pull gesture calls the subclass
 * onRefresh. It also offers helpers to show or hide the indicator and to enable or disable the
 * gesture.
 */
package com.pelnodor.android.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.android.R;

public abstract class BaseRefreshFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, int resource) {
        // The shared wrapper is inflated first and the subclass layout is added as the refresh
        // layout's child, so getRefreshLayout stays null until onCreateView has run.
        View rootView = inflater.inflate(R.layout.fragment_base_refresh, container, false);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.addView(inflater.inflate(resource, refreshLayout, false));

        return rootView;
    }

    /**
     * The indicator is shown whatever the argument is; the argument only decides whether onRefresh
     * also runs, and showRefreshingIndicator relies on this by passing false.
     */
    public void setRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(true);
        if (isRefreshing)
            onRefresh();
    }

    public SwipeRefreshLayout getRefreshLayout(){
        return refreshLayout;
    }

    public void disableRefresh() {
        refreshLayout.setEnabled(false);
    }

    public void enableRefresh() {
        refreshLayout.setEnabled(true);
    }

    public void showRefreshingIndicator() {
        setRefreshing(false);
    }

    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

}
