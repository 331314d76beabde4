package com.pelnodor.android.ui;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.bean.SplashConfig;

/**
 * Rx action that loads the image at the splash config's path into the activity's splashImage with
 * Universal Image Loader's default options. displayImage returns at once and loads in the
 * background.
 */
class SplashImageAction implements rx.functions.Action1
{
	final SplashActivity activity;

	SplashImageAction(SplashActivity activity)
	{
		this.activity = activity;
	}

	public void loadImage(SplashConfig config)
	{
		// A null config throws NullPointerException before the loader is called.
		ImageLoader.getInstance()
				.displayImage(config.path, activity.splashImage, DisplayImageOptions.createSimple());
	}

	@Override
	public void call(Object o)
	{
		loadImage((SplashConfig) o);
	}
}
