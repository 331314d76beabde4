/*
 * Base for tabbed information screens. The tab pager starts with one InfoTab whose id is "-1", and
 * each tab's page is an InformationFragment built from the subclass's module and that tab. Page
 * titles come from the tab names held by the pager adapter, and the loading and refresh callbacks
 * of SpecialPageView do nothing here.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelnodor.android.bean.InfoTab;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.ui.fragment.InformationFragment;
import com.pelnodor.android.ui.fragment.SpecialPageView;

import java.util.ArrayList;

public abstract class InformationActivity extends TabViewPagerActivity<InfoTab> implements InformationModule.Module, SpecialPageView {

    @Override
    protected Fragment createFragment(int index, InfoTab data) {
        return InformationFragment.newInstance(getModule(), data);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the adapter's current tab list, so position must be within the
        // tabs set by loadCategories.
        return ((InfoTab) getPagerAdapter().getItems().get(position)).name;
    }

    @Override
    public void loadCategories() {
        // a single tab with the default id
        InfoTab tab = new InfoTab();
        tab.id = "-1";

        ArrayList<InfoTab> tabs = new ArrayList<>(1);
        tabs.add(tab);

        getPagerAdapter().replaceAll(tabs);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void reload() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps up to four pages on each side of the current one alive instead of recreating their
        // fragments while swiping.
        mViewPager.setOffscreenPageLimit(4);
    }
}
