/*
 * Shows the user's reservations as swipeable tabs, with one ReservFragment for each title in the
 * my_reserv_titles array. launch first checks that an account exists, then posts a sticky
 * ReserveEvent and starts the screen. loadCategories fills the tabs and reads that event to choose
 * the starting tab, and onDestroy removes the event.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.ReserveType;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ReserveEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.ReservFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class MyReservActivity extends TabViewPagerActivity<String> {

    public static void launch(BaseActivity activity, ReserveType reserveType) {
        try {
            // fails when no account is available
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            // On failure the caller handles the exception, and nothing is posted or started.
            activity.handleException(e);
            return;
        }
        // Posted sticky before the start so loadCategories can read it after creation. onDestroy
        // removes it.
        EventBus.getDefault().postSticky(new ReserveEvent(reserveType));
        ActivityNavigator.startActivity(activity, MyReservActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected Fragment createFragment(int item, String title) {
        // Tab positions start at 0, but the fragment receives a string starting at 1: tab 0 gets
        // "1" and tab 2 gets "3".
        return ReservFragment.newInstance((item + 1) + "");
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (String) getPagerAdapter().getItems().get(position);
    }

    @Override
    public void loadCategories() {
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_reserv_titles));
        // The titles must be in the adapter before setCurrentItem below, which selects among the
        // adapter's pages.
        getPagerAdapter().replaceAll(titles);
        final ReserveEvent event = EventBus.getDefault().getStickyEvent(ReserveEvent.class);
        if (event != null) {
            // The tab index is the enum ordinal, so the ReserveType constants must keep the same
            // order as the title array; the third constant (ordinal 2) opens the third title.
            mViewPager.setCurrentItem(event.reserveType.ordinal());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeStickyEvent(ReserveEvent.class);
        super.onDestroy();
    }
}
