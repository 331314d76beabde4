/*
 * Network subscriber for a simple edit request. On success it shows a fixed message and then
 * finishes the edit activity. On failure it shows the server's message and keeps the screen open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class ServiceMinePublishEditSimpleSubscriber extends NetworkSubscriber
{
	final ServiceMinePublishEditActivity activity;

	ServiceMinePublishEditSimpleSubscriber(ServiceMinePublishEditActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleResponse(SimpleResponse response)
	{
		if (response.isSuccess())
		{
			App.showMessage(Integer.valueOf(2131165562));
			activity.finish();
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		// The cast assumes the stream emits SimpleResponse objects; anything else throws
		// ClassCastException.
		handleResponse((SimpleResponse) t);
	}
}
