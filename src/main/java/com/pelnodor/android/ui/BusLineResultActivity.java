/*
 * Shows bus line search results in a back-enabled title bar screen. start posts the search tag as
 * a sticky TagEvent before launching, since EventBus keeps the latest sticky event of each type
 * for subscribers that register afterwards.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.router.ActivityNavigator;

import de.greenrobot.event.EventBus;

/**
 * Display bus line search results
 */
public class BusLineResultActivity extends BackableTitleBarActivity
{
	public static void start(Context context, String tag)
	{
		EventBus.getDefault().postSticky(new TagEvent(tag));
		ActivityNavigator.startActivity(context, BusLineResultActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_line_result);
	}
}
