/*
 * Debug launcher that shows one row per entry of activityEntries through TestListAdapter; tapping
 * a row starts the activity class stored in that row.
 */
package com.pelnodor.android.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelnodor.android.R;

public class TestActivity extends ListActivity {
    /**
     * Each row is an activity class followed by the string resource id for its label. Index 0 must
     * be a Class because onListItemClick casts it, and row order is list order.
     */
    private Object[][] activityEntries = {
            {MainActivity.class, R.string.test_menu_title_main},
            {LoginActivity.class, R.string.test_menu_title_login},
            {RegisterActivity.class, R.string.test_menu_title_register},
            {SearchActivity.class, R.string.test_menu_title_search},
            {ForgotPasswordActivity.class, R.string.test_menu_title_forgot_password},
            {SeeInfoActivity.class, R.string.test_menu_title_see_info_activity},
            {ListenInfoActivity.class, R.string.test_menu_title_listen_info_activity},
            {SightInfoActivity.class, R.string.test_menu_title_sight_info_activity},
            {BusActivity.class, R.string.test_menu_title_bus_activity},
            {ServiceActivity.class, R.string.test_menu_title_service_activity},
            {TravelActivity.class, R.string.test_menu_title_travel_activity},
            {UserCenterActivity.class, R.string.test_menu_title_user_center_activity},
            {LawBreakActivity.class, R.string.test_menu_title_law_break_activity},
            {HouseActivity.class, R.string.test_menu_title_house_activity},
            {HouseRegisterActivity.class, R.string.test_menu_title_house_register_activity},
            {S1sActivity.class, R.string.test_menu_title_s1s_activity},
            {YaoActivity.class, R.string.test_menu_title_yao_activity},
            {CarActivity.class, R.string.test_menu_title_car_activity},
    };

    TestListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setListAdapter, which creates the list view.
        setTheme(android.R.style.Theme_DeviceDefault_Light);
        setListAdapter(listAdapter = new TestListAdapter(this, this, activityEntries));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // getItem returns the row array, and element 0 is the class started with an explicit
        // Intent.
        startActivity(new Intent(this,
                            (Class<?>) listAdapter.getItem(position)[0]));
    }
}
