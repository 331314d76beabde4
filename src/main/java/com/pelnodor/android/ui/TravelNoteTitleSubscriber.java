/*
 * Request subscriber that stores the emitted string, minus ".html", as the activity's noteId and
 * then calls ToolBarFragment.postFavByUrl with the "travel" key and that id.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.fragment.ToolBarFragment;

class TravelNoteTitleSubscriber extends RequestSubscriber
{
	final TravelNoteDetailActivity activity;

	TravelNoteTitleSubscriber(TravelNoteDetailActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	public void handleTitle(String result)
	{
		// String.replace is literal, not a regex, and removes every ".html". For example,
		// "88.html" becomes "88". A null result throws NullPointerException.
		activity.noteId = result.replace(".html", "");
		// Runs after noteId is set, so the call uses the stripped id.
		ToolBarFragment.postFavByUrl("travel", activity.noteId);
	}

	@Override
	public void call(Object result)
	{
		handleTitle((String) result);
	}
}
