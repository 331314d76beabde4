/*
 * Base for tab screens. onCreate connects the bound ViewPager to a new TabPagerAdapter and the tab
 * indicator, then calls loadCategories, where subclasses fill the adapter. Subclasses supply
 * fragments and titles through the abstract methods.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.viewpagerindicator.TabPageIndicator;
import com.pelnodor.android.R;

public abstract class TabViewPagerActivity<T> extends BackableTitleBarActivity {
    @Bind(R.id.tab_panel_title)
    TabPageIndicator mTabPageIndicator;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    TabPagerAdapter pagerAdapter;

    protected abstract Fragment createFragment(int position, T categoryItem);

    /**
     * By default the tab strip is hidden; subclasses override this to show it.
     */
    protected void applyIndicatorVisibility(TabPageIndicator indicator) {
        indicator.setVisibility(View.GONE);
    }

    public abstract CharSequence getPageTitle(int position);

    public abstract void loadCategories();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TabViewPagerTheme);
        setContentView(R.layout.activity_tab_viewpager_panel);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        // The adapter is stored in pagerAdapter before loadCategories runs, so subclasses can fill
        // it there.
        mViewPager.setAdapter(pagerAdapter = new TabPagerAdapter(this));
        mTabPageIndicator.setViewPager(mViewPager);
        applyIndicatorVisibility(mTabPageIndicator);
        loadCategories();
    }

    public TabPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }
}
