package com.pelnodor.android.ui;

/**
 * Posted task that dismisses the settings screen's loading indicator through the subscriber's
 * activity.
 */
class SettingClearCacheRunnable implements Runnable
{
	final SettingClearCacheSubscriber parent;

	SettingClearCacheRunnable(SettingClearCacheSubscriber parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		parent.activity.dismissLoading();
	}
}
