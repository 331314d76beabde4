/*
 * Network subscriber for the publish-submit request. A successful SimpleResponse is handed whole
 * to the activity's handleResponse. A failed one only shows the server's message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class ServicePublishResultSubscriber extends NetworkSubscriber
{
	final ServicePublishActivity activity;

	ServicePublishResultSubscriber(ServicePublishActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleResult(SimpleResponse response)
	{
		if (response.isSuccess())
		{
			// The response object itself goes back to the activity, so the activity's
			// handleResponse decides what success does next.
			activity.handleResponse(response);
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		handleResult((SimpleResponse) t);
	}
}
