/*
 * Network subscriber that takes an emitted String, removes ".html" from it and opens the travel
 * note comment screen with what remains.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class TravelNoteCommentSubscriber extends NetworkSubscriber
{
	final TravelNoteDetailActivity activity;

	TravelNoteCommentSubscriber(TravelNoteDetailActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void openComment(String htmlWithId)
	{
		// This is a regex with the dot escaped, so only the literal ".html" is matched, and every
		// occurrence is removed. For example, "123.html" becomes "123". A null string throws
		// NullPointerException.
		htmlWithId = htmlWithId.replaceAll("\\.html", "");
		TravelNoteCommentActivity.start(activity, htmlWithId);
	}

	@Override
	public void onNext(Object t)
	{
		openComment((String) t);
	}
}
