/*
 * Common base for the app's activities: it gives static helpers for reading and checking text
 * fields, one error handler that every error callback funnels into, a loading dialog shown and
 * hidden through the UI thread, and lifecycle hooks. onCreate creates the handler and popup helper
 * and registers with EventBus when needsEventBus says so; onDestroy undoes that and unsubscribes
 * every tracked Rx subscription. onPause and onResume pair the analytics page calls under the
 * class name.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.NetworkBehavior;
import com.pelnodor.android.subscriber.SubscriberHost;
import com.pelnodor.android.subscriber.SubscriptionManager;
import com.pelnodor.module.butelplayer.VideoPlayerActivity;

import de.greenrobot.event.EventBus;

/**
 * Base class for activities
 */
public class BaseActivity extends VideoPlayerActivity implements SubscriberHost, NetworkBehavior
{
	/**
	 * Check if a EditText/TextView is empty, if so, Toast out a message
	 */
	public static boolean checkEmptyAndToast(TextView editText, CharSequence hint)
	{
		// Whitespace-only text counts as empty; when empty, the hint is shown as the toast.
		boolean result = isTextEmpty(editText);
		if (result)
			App.showMessage(hint);
		return result;
	}
	
	public static boolean isTextEmpty(TextView textView, @StringRes int hintRes)
	{
		// Despite its name this also shows the message, since it resolves the resource and
		// delegates to checkEmptyAndToast.
		return checkEmptyAndToast(textView, textView.getResources().getString(hintRes));
	}
	
	public static boolean isTextEmpty(TextView textView) { return TextUtils.isEmpty(getTrimmedText(textView)); }
	
	public static String getTrimmedText(TextView textView) { return textView.getText().toString().trim(); }
	
	public static void releaseViewImageRes(View view)
	{
		// Walks the view tree depth-first and clears the drawable of every ImageView; other leaf
		// views are left as they are.
		if (view instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++)
				releaseViewImageRes(viewGroup.getChildAt(i));
		}
		else if (view instanceof ImageView)
			((ImageView) view).setImageDrawable(null);
	}
	
	NewsPushPopup activityHelper;
	
	DialogFragment dialogFragment;
	
	Handler handler;
	
	/**
	 * Collects Rx subscriptions from addSubscription so onDestroy can unsubscribe them together.
	 */
	private SubscriptionManager subscriptions = new SubscriptionManager();
	
	String className = getClass().getName();
	
	public boolean isKitKat() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT; }
	
	public boolean isTranslucent() { return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0; }
	
	@Override public void addSubscription(rx.Subscription s) { subscriptions.addSubscription(s); }
	
	public void handleError(Throwable e)
	{
		if (e instanceof ApiException)
		{
			ApiException re = (ApiException) e;
			boolean isRetryable = re.isRetryable();
			// A retryable ApiException shows the sign-in message and waits 2000 ms before
			// redirecting to login; any other ApiException redirects at once. The handler is set
			// in onCreate, so this path needs onCreate to have run.
			if (isRetryable)
				App.showMessage(R.string.re_sign_in);
			handler.postDelayed(new LoginRedirectTask(this), isRetryable ? 2000 : 0);
		}
		else if (e instanceof NetworkOnMainThreadException)
			App.showMessage("Oops! NetworkOnMainThreadException");
		else
		{
			// Other errors are logged and shown as a generic network error.
			Log.e(">>>", "handleError", e);
			App.showMessage(R.string.info_network_error);
		}
	}
	
	@Override public void onError(Throwable e) { handleError(e); }
	
	@Override public void onComplete() { onRequestComplete(); }
	
	public void handleException(Throwable e) { handleError(e); }
	
	public void handleApiException(Throwable e) { handleError(e); }
	
	public void showError(Throwable e) { handleError(e); }
	
	public void toast(@StringRes int messageRes) { App.showMessage(getString(messageRes)); }
	
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {super.onActivityResult(requestCode, resultCode, data);}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// updateLayout runs before EventBus registration and before the handler and popup helper
		// exist.
		updateLayout();
		if (needsEventBus())
			EventBus.getDefault().register(this);
		handler = new Handler();
		activityHelper = new NewsPushPopup(this);
	}
	
	@Override protected void onDestroy()
	{
		activityHelper.detachActivity();
		// Unsubscribing skips completion callbacks, so the loading dialog is hidden here directly.
		hideLoading();
		unregisterEventBus();
		subscriptions.unsubscribe();
		super.onDestroy();
	}
	
	@Override protected void onPause()
	{
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
		activityHelper.unregisterEvents();
		super.onPause();
	}
	
	@Override protected void onResume()
	{
		super.onResume();
		activityHelper.registerEvents();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}
	
	@Override protected void onSaveInstanceState(Bundle outState)
	{
		hideLoading();
		super.onSaveInstanceState(outState);
	}
	
	protected void onLoadingStart(String message) { }
	
	public void onRequestComplete() { hideLoading(); }
	
	@Override public void onRequestStart()
	{
		showLoading();
	}
	
	public boolean needsEventBus() { return false; }
	
	protected boolean handleIntent(@Nullable Intent intent)
	{
		// A null intent is handled as nothing to do; otherwise the extras go to the handleExtras
		// hook, which returns false by default.
		if (intent == null)
			return false;
		return handleExtras(intent.getExtras());
	}
	
	protected boolean handleExtras(Bundle extras) { return false; }
	
	/**
	 * Both post to the UI thread, so they can be called from background request callbacks.
	 */
	public synchronized void showLoading() { runOnUiThread(new ShowLoadingDialogRunnable(this)); }
	
	public synchronized void hideLoading() { runOnUiThread(new DismissLoadingDialogRunnable(this)); }
	
	/**
	 * The registration check makes this a no-op for activities that never registered.
	 */
	public void unregisterEventBus() { if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this); }
	
	public void updateLayout() { }
}
