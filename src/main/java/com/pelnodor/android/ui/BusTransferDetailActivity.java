/*
 * Shows one bus transfer's detailed HTML content under a back-enabled title bar; start passes the
 * content as a sticky TextEvent and then launches the screen.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.TextEvent;
import com.pelnodor.android.router.ActivityNavigator;

import de.greenrobot.event.EventBus;

public class BusTransferDetailActivity extends BackableTitleBarActivity
{
	public static void start(Context context, String htmlContent)
	{
		EventBus.getDefault().postSticky(new TextEvent(htmlContent));
		// FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context.
		ActivityNavigator.startActivity(context, BusTransferDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_transfer_detail);
	}
}
