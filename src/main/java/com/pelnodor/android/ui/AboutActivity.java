/*
 * Shows the about screen under a title bar with a back button, filling one text view with the
 * app's version name formatted into a string resource.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.pelnodor.android.R;
import com.pelnodor.android.util.DeviceUtils;

public class AboutActivity extends BackableTitleBarActivity
{
	@Bind(R.id.about_app_name_version) TextView mAppNameVersion;
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The version name from DeviceUtils fills the about_app_name_version string.
		mAppNameVersion.setText(getString(R.string.about_app_name_version, DeviceUtils.getVersionName(this)));
	}
}
