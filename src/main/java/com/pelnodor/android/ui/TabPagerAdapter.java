/*
 * Fragment state pager adapter for TabViewPagerActivity. Each page's fragment and title come from
 * the activity. Data changes are passed on to the activity's tab indicator, and the fragment that
 * becomes the primary page is told to lazy-load.
 */
package com.pelnodor.android.ui;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pelnodor.android.ui.fragment.BaseLazyLoadRefreshFragment;
import com.pelnodor.android.widget.AbsFragmentStatePagerAdapter;

class TabPagerAdapter extends AbsFragmentStatePagerAdapter
{
	final TabViewPagerActivity activity;

	public TabPagerAdapter(TabViewPagerActivity activity)
	{
		// Pages are managed by the activity's support fragment manager.
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	protected Fragment createFragment(int position, Object item)
	{
		return activity.createFragment(position, item);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return activity.getPageTitle(position);
	}

	@Override
	public void notifyDataSetChanged()
	{
		// The pager is updated first, so the indicator reads the new page count and titles.
		super.notifyDataSetChanged();

		// The indicator field may be null; in that case only the pager is refreshed.
		if (activity.mTabPageIndicator != null)
		{
			activity.mTabPageIndicator.notifyDataSetChanged();
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		// ViewPager can call setPrimaryItem more than once for the same page, so lazyLoad may run
		// repeatedly and must tolerate that. Fragments of other types get no lazy-load call.
		super.setPrimaryItem(container, position, object);

		// 对fragment加入懒加载
		if (object instanceof BaseLazyLoadRefreshFragment)
		{
			BaseLazyLoadRefreshFragment blrf = (BaseLazyLoadRefreshFragment) object;
			blrf.lazyLoad();
		}
	}
}
