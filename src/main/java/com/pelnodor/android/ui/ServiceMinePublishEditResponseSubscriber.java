/*
 * Network subscriber for a publish-service request. Each emitted item is cast to
 * PublishServiceResponse. On success the returned data is shown through the activity's
 * showService, and on failure the server's message is shown.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.PublishServiceResponse;

class ServiceMinePublishEditResponseSubscriber extends NetworkSubscriber
{
	final ServiceMinePublishEditActivity activity;

	ServiceMinePublishEditResponseSubscriber(ServiceMinePublishEditActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleResponse(PublishServiceResponse response)
	{
		if (response.isSuccess())
		{
			activity.showService(response.data);
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		// Any item that is not a PublishServiceResponse throws ClassCastException here.
		handleResponse((PublishServiceResponse) t);
	}
}
