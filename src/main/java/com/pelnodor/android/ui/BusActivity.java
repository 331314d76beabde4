/*
 * Shows two bus tabs in a pager with a visible tab indicator: tab titles come from the bus_tabs
 * string array loaded into the adapter, position 0 holds the bus line fragment and every other
 * position the transfer fragment.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.viewpagerindicator.TabPageIndicator;
import com.pelnodor.android.R;
import com.pelnodor.android.ui.fragment.BusLineFragment;
import com.pelnodor.android.ui.fragment.BusTransferFragment;

import java.util.Arrays;

public class BusActivity extends TabViewPagerActivity<String>
{
	@Override protected Fragment createFragment(int position, String type)
	{
		// Only position is used; the type string is ignored.
		return position == 0 ? BusLineFragment.newInstance() : BusTransferFragment.newInstance();
	}
	
	@Override protected void applyIndicatorVisibility(TabPageIndicator indicator) { indicator.setVisibility(View.VISIBLE); }
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Titles are the bus_tabs strings, so loadCategories must fill the items before any title is read.
	 */
	@Override public CharSequence getPageTitle(int position) { return (CharSequence) getPagerAdapter().getItems().get(position); }
	
	@Override public void loadCategories()
	{
		// Replaces any previous items wholesale.
		getPagerAdapter().replaceAll(Arrays.asList(getResources().getStringArray(R.array.bus_tabs)));
	}
}
