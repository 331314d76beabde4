package com.pelnodor.android.ui;

import com.pelnodor.android.bean.SplashConfig;

/**
 * Maps a splash config to how many seconds it stays on screen, with a floor of 3. For example,
 * second 5 stays 5, and second 0 or any negative value becomes 3.
 */
class SplashSecondsFunc implements rx.functions.Func1
{
	final SplashActivity activity;

	SplashSecondsFunc(SplashActivity activity)
	{
		this.activity = activity;
	}

	public Integer getDisplaySeconds(SplashConfig config)
	{
		return Math.max(3, config.second);
	}

	@Override
	public Object call(Object o)
	{
		return getDisplaySeconds((SplashConfig) o);
	}
}
