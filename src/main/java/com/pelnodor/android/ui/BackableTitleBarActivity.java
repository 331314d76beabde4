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
		if (showsBackButton())
			titleBar.setLeftIcon(R.mipmap.ic_arrow_back).setLeftClickListener(new BackClickListener(this));
	}
	
	/**
	 * showsBackButton, hasBackButton and isBackEnabled are one hook under three names; subclasses
	 * override one of them.
	 */
	public boolean showsBackButton() { return hasBackButton(); }
	
	public boolean hasBackButton() { return isBackEnabled(); }
	
	public boolean isBackEnabled() { return true; }
}
