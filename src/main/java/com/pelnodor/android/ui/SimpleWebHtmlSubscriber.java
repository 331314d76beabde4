/*
 * Network subscriber that fetches HTML content. On success it launches SimpleWebHtmlActivity with
 * the returned HTML, using the stored context. On failure it shows the server's message.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class SimpleWebHtmlSubscriber extends NetworkSubscriber
{
	final Context context;

	SimpleWebHtmlSubscriber(SubscriptionHost host, Context context)
	{
		super(host);
		this.context = context;
	}

	public void handleHtml(HtmlResponse response)
	{
		if (response.isSuccess())
		{
			// The HTML string is passed as launch data rather than loaded here, and the stored
			// context is what starts the activity.
			SimpleWebContentActivity.launch(context, SimpleWebHtmlActivity.class, response.html);
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		// The cast assumes HtmlResponse; another type throws ClassCastException.
		handleHtml((HtmlResponse) t);
	}
}
