package com.pelnodor.android.ui;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class BackableTitleBarActivity extends TitleBarActivity
{
	/**
	 * Adds a left back arrow whose click goes to BackClickListener.
	 */
	@Override protected void initTitleBar(SimpleTitleBar titleBar)
	{
		super.initTitleBar(titleBar);
		titleBar.setLeftIcon(R.mipmap.ic_arrow_back).setLeftClickListener(new BackClickListener(this));
	}
}
