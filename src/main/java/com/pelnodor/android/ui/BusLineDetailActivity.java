/*
 * Shows a bus line's detailed content in its own screen under a back-enabled title bar. start
 * hands the HTML over as a sticky TextEvent rather than an intent extra, so a subscriber in the
 * screen that registers later can still receive it.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.TextEvent;
import com.pelnodor.android.router.ActivityNavigator;

import de.greenrobot.event.EventBus;

/**
 * Display detailed information about a bus line
 */
public class BusLineDetailActivity extends BackableTitleBarActivity
{
	public static void start(Context context, String htmlContent)
	{
		EventBus.getDefault().postSticky(new TextEvent(htmlContent));
		ActivityNavigator.startActivity(context, BusLineDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_line_detail);
	}
}
