/*
 * Network subscriber for the service category list. Each item is cast to
 * ServiceCategoryListResponse. A successful response passes its data to the activity's
 * showCategories; otherwise the server's message is shown.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.ServiceCategoryListResponse;

class ServicePublishCategoryListSubscriber extends NetworkSubscriber
{
	final ServicePublishActivity activity;

	ServicePublishCategoryListSubscriber(ServicePublishActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleCategoryList(ServiceCategoryListResponse response)
	{
		if (response.isSuccess())
		{
			activity.showCategories(response.data);
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		// The cast assumes ServiceCategoryListResponse; another type throws ClassCastException.
		handleCategoryList((ServiceCategoryListResponse) t);
	}
}
