/*
 * Version-check subscriber with a silent mode. A successful response with a non-null result opens
 * the update dialog. Any other response shows the server's info, but only when not silent. In
 * silent mode the base start, completion and error handling are skipped, so nothing from
 * NetworkSubscriber's own handling runs.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response2.CheckNewVersionResponse;

final class UpdateVersionCheckSubscriber extends NetworkSubscriber
{
	final boolean silent;
	final BaseActivity activity;

	UpdateVersionCheckSubscriber(SubscriptionHost host, boolean silent, BaseActivity activity)
	{
		super(host);
		this.silent = silent;
		this.activity = activity;
	}

	public void handleVersion(CheckNewVersionResponse response)
	{
		// Success alone is not enough: a null result falls through to the failure branch.
		if (response.isSuccess() && response.result != null)
		{
			UpdateVersionDialogActivity.start(activity, response.result);
		}
		else if (!silent)
		{
			App.showMessage(response.info);
		}
	}

	@Override
	public void onNext(Object t)
	{
		handleVersion((CheckNewVersionResponse) t);
	}

	@Override
	public void onStart()
	{
		// Silent checks skip the base onStart, and with it whatever start feedback
		// NetworkSubscriber gives.
		if (!silent)
		{
			super.onStart();
		}
	}

	@Override
	public void onCompleted()
	{
		if (!silent)
		{
			super.onCompleted();
		}
	}

	@Override
	public void onError(Throwable e)
	{
		// In silent mode errors are dropped here with no message.
		if (!silent)
		{
			super.onError(e);
		}
	}
}
