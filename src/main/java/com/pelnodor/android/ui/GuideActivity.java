/*
 * Keeps a first-launch flag in shared preferences, keyed by the device id, and shows a pager of
 * guide pages built by GuidePagerAdapter.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.InstallInfo;
import com.pelnodor.android.router.SharedPrefsUtils;

public class GuideActivity extends BaseActivity {

    ViewPager viewPager;

    /**
     * Defaults to true, so a device with no stored flag counts as a first launch.
     */
    public static boolean isFirstLaunch(Context context) {
        return SharedPrefsUtils
                .getBoolean(context, "pref_first_launcher",
                        "is_first_launcher_" + InstallInfo.getDeviceId(context), true);
    }

    /**
     * Uses the same key as isFirstLaunch, "is_first_launcher_" followed by the device id. It
     * stores false, then starts GuideActivity with the new-task and clear-top flags.
     */
    public static void markLaunched(Context context) {
        SharedPrefsUtils.putBoolean(context, "pref_first_launcher",
                "is_first_launcher_" + InstallInfo.getDeviceId(context), false);
        ActivityNavigator.navigate(context, GuideActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if the feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new GuidePagerAdapter(this));
    }

}
