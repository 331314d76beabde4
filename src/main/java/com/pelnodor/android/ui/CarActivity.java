/*
 * Car service screen with a right-side dealer drawer that stays locked closed until a
 * ShowDealerListEvent arrives through EventBus, which unlocks and opens it. Three click overrides
 * open car reservations, load car help content from the API and open the shop center. The back key
 * closes an open drawer before anything else.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.ReserveType;
import com.pelnodor.android.event.ShowDealerListEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class CarActivity extends CardTitleBarActivity
{
	DrawerLayout drawer;
	
	private void initDrawer()
	{
		// Runs after setContentView in onCreate, since the drawer is looked up from the inflated
		// layout.
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.setScrimColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawer.setDrawerListener(new CarDrawerListener(this));
	}
	
	@Override public void onShareClicked() { MyReservActivity.launch(this, ReserveType.car); }
	
	@Override public void onCommentClicked()
	{
		ServiceFactory.createService(ApiService.class)
			.getCarHelp()
			.compose(new SchedulerTransformer())
			.subscribe(new CarHtmlSubscriber(this, this));
	}
	
	@Override public void onBookingClicked() { CarShopCenterActivity.startShopCenter(this); }
	
	/**
	 * Makes BaseActivity register this activity, without which onEvent would never be called.
	 */
	@Override public boolean needsEventBus() { return true; }
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car);
		initDrawer();
	}
	
	public void onEvent(ShowDealerListEvent event)
	{
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		drawer.openDrawer(Gravity.RIGHT);
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (KeyEvent.KEYCODE_BACK == keyCode && drawer.isDrawerOpen(Gravity.RIGHT))
		{
			drawer.closeDrawer(Gravity.RIGHT);
			// Returning true consumes the back press so the activity stays open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
