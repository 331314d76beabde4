/*
 * Opens the settings screen when the attached view is clicked, starting SettingActivity with an
 * explicit intent from the user center activity.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.view.View;

class UserCenterSettingClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    UserCenterSettingClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
