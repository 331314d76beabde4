/*
 * Opens the bus transfer query screen for a start and an end string. start packs both into a
 * sticky TitleContentEvent, start first and end second, so the screen's subscribers can read them
 * once they register.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.TitleContentEvent;
import com.pelnodor.android.router.ActivityNavigator;

import de.greenrobot.event.EventBus;

public class BusTransferRequestActivity extends BackableTitleBarActivity
{
	public static void start(Context context, String start, String end)
	{
		EventBus.getDefault().postSticky(new TitleContentEvent(start, end));
		ActivityNavigator.startActivity(context, BusTransferRequestActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_transfer_requst);
	}
}
