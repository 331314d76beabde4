/*
 * Shows the information list for the see module. The title bar gets a button labelled with
 * mine_image_report on the green_edit_bg background, and the button opens ReportActivity.
 */
package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class SeeInfoActivity extends InformationActivity {

	@Override
	protected void setupTitleBar(SimpleTitleBar bar) {
		super.setupTitleBar(bar);
		// The See bulletin is posted from here: ReportActivity sends see/addBulletin.
		bar.setRightTextAndBackground(getString(R.string.mine_image_report), R.drawable.green_edit_bg)
				.setRightClickListener(new View.OnClickListener() {
					// SeeInfoActivity.this is needed here because plain this would refer to the
					// anonymous listener.
					@Override public void onClick(View v) { ActivityNavigator.start(SeeInfoActivity.this, ReportActivity.class); }
				});
	}
	
	@Override
	public InformationModule getModule() {
		return InformationModule.see;
	}
	
}
