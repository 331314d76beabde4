package com.pelnodor.android.ui;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class SeeInfoActivity extends InformationActivity {

	@Override
	protected void setupTitleBar(SimpleTitleBar bar) {
		super.setupTitleBar(bar);
	}
	
	/**
	 * Selects the "see" module for the information list.
	 */
	@Override
	public InformationModule getModule() {
		return InformationModule.see;
	}
	
}
