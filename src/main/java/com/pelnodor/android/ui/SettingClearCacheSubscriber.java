/*
 * Lifecycle-bound subscriber for clearing caches. Each emitted item wipes the WebView cache and
 * the image loader's memory and disk caches. Completion and error both post a dismissal of the
 * loading indicator.
 */
package com.pelnodor.android.ui;

import android.webkit.WebView;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.router.ImageLoaderHelper;
import com.pelnodor.android.widget.view.ZJWebView;

class SettingClearCacheSubscriber extends LifecycleSubscriber
{
	final SettingActivity activity;

	SettingClearCacheSubscriber(SettingActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	@Override
	public void onCompleted()
	{
		// The dismissal runs 1000 ms later on the app's shared handler.
		App.getInstance().getHandler().postDelayed(new SettingClearCacheRunnable(this), 1000L);
	}

	@Override
	public void onError(Throwable e)
	{
		// An error is treated like completion, so the indicator is dismissed either way and no
		// error is shown.
		onCompleted();
	}

	public void onClearCacheDone(Void v)
	{
		// A temporary ZJWebView is built just to call clearCache(true). The WebView cache is per
		// application, so this clears it for every WebView, including files on disk.
		WebView webView = new ZJWebView(activity);
		webView.clearCache(true);
		webView.removeAllViews();

		ImageLoaderHelper.clearMemoryCache();
		ImageLoaderHelper.clearDiskCache();
	}

	@Override
	public void onNext(Object o)
	{
		onClearCacheDone((Void) o);
	}
}
