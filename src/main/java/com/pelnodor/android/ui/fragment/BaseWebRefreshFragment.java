/*
 * Base for screens that render server-supplied HTML in a web view inside the pull-to-refresh
 * wrapper. initData attaches four JavaScript bridge modules to the web view and posts a start
 * runnable. Pages then drive native behaviour through shouldInterceptUrl, which maps URL markers
 * to refresh control, closing, internal or external navigation, video playback or an extra
 * request. The last HTML is kept in htmlContent, saved with the instance state and reloaded from
 * arguments, and its absence decides whether a failed request shows the bundled error page.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import butterknife.Bind;

import com.ta.utdid2.android.utils.NetworkUtils;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.js.WebLoadListener;
import com.pelnodor.android.js.module.impl.AppModule;
import com.pelnodor.android.js.module.impl.DataStorageModule;
import com.pelnodor.android.js.module.impl.HttpModule;
import com.pelnodor.android.js.module.impl.WebActionModule;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.DateUtils;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.FakeFullScreenWebVideoActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.widget.view.OnWebPageBehaviourListener;
import com.pelnodor.android.widget.view.ZJWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseWebRefreshFragment extends BaseLazyLoadRefreshFragment
		implements WebLoadListener, ConfirmCallback, OnWebPageBehaviourListener {
	@Bind(R.id.webView)
	ZJWebView mWebView;

	HttpModule httpModule;
	DataStorageModule dataStorageModule;
	WebActionModule webActionModule;
	AppModule appModule;

	/**
	 * Last HTML passed to loadHtml; while it is empty nothing has been rendered, and onError then
	 * shows the error page.
	 */
	String htmlContent;

	/**
	 * Video URL waiting for the non-Wi-Fi confirmation; onPositive plays it and onNegative
	 * discards it.
	 */
	String pendingUrl;

	UrlRouter linkOpener = new UrlRouter();

	private boolean isHtmlContentEmpty() {
		return TextUtils.isEmpty(htmlContent);
	}

	private void loadErrorPage() {
		mWebView.loadUrl("file:///android_asset/www/error.html");
	}

	@Override
	public void onPositive(DialogFragment dialog) {
		// shouldInterceptUrl also calls this directly with null on Wi-Fi, hence the null check
		// before dismissing.
		if (dialog != null)
			dialog.dismissAllowingStateLoss();
		if (!TextUtils.isEmpty(pendingUrl)) {
			if (pendingUrl.contains("#nplayer") || pendingUrl.contains("#nxplayer")) {
				// For player URLs the route type is split on hyphens and each part is read by its
				// prefix: 'h' sets height, 't' sets ratio and 'live' followed by 1 sets isLive.
				// For example the parts h200, t16 and live1 give height 200, ratio 16 and a live
				// stream. Any exception leaves the values read so far, starting from 0, 0 and
				// false.
				String type = UrlParams.getRouteType(pendingUrl);
				int ratio = 0;
				int height = 0;
				boolean isLive = false;
				try {
					String[] params = type.split("\\-");
					if (params != null) {
						for (String param : params) {
							if (param.startsWith("h"))
								height = DateUtils.toInteger(param.replaceFirst("h", ""), 0);
							else if (param.startsWith("t"))
								ratio = DateUtils.toInteger(param.replaceFirst("t", ""), 0);
							else if (param.startsWith("live"))
								isLive =
										DateUtils.toInteger(param.replaceFirst("live", ""), 0) == 1;
						}
					}
				} catch (Exception e) {
				}
				getBaseActivity().setVideoSizeDp(ratio, height);
				// Everything from the first '#n' to the end is stripped before playing, which
				// removes the player marker and its parameters.
				getBaseActivity().playUrl(pendingUrl.replaceAll("#n(.*)", ""), isLive);
			} else if(pendingUrl.contains("#fnplayer")){
				getBaseActivity().playUrl(pendingUrl.replaceAll("#fn(.*)", ""), false);
			}
			else {
				// The remaining marker that shouldInterceptUrl sets is '#video', which is removed
				// before the URL is opened in the full-screen video activity.
				FakeFullScreenWebVideoActivity.startVideo(getActivity(),
						pendingUrl.replace("#video", ""));
			}
		}
	}

	@Override
	public void onLoadUrl(final String url) {
		// Loading is posted to the web view's message queue rather than run inline, so it executes
		// on the UI thread.
		mWebView.post(new WebLoadUrlRunnable(this, url));
	}


	@Override
	public void onError(Throwable throwable) {
		// Besides the base error handling, this stops the indicator and shows the bundled error
		// page only when no HTML has loaded, so a failed refresh keeps the old content on screen.
		super.onError(throwable);
		hideRefreshing();
		enableRefresh();
		if (isHtmlContentEmpty()) {
			loadErrorPage();
		}
	}

	@Override
	protected boolean restoreArguments(Bundle bundle) {
		// Restoring HTML renders it at once, so mWebView must already be bound;
		// BaseLazyLoadRefreshFragment calls this from onViewCreated, after binding.
		if (bundle != null) {
			if (bundle.containsKey("html_content")) {
				htmlContent = bundle.getString("html_content");
				loadHtml(htmlContent);
			}
		}
		return super.restoreArguments(bundle);
	}

	@Override
	public void onRequestFinished() {
		super.onRequestFinished();
		hideRefreshing();
	}

	@Override
	void initData(Bundle savedInstanceState) {
		mWebView.setOnWebPageBehaviourListener(this);
		httpModule = new HttpModule(this);
		dataStorageModule = new DataStorageModule();
		webActionModule = new WebActionModule(getActivity(), mWebView, this);
		appModule = new AppModule(this);
		// Each bridge is exposed to page scripts under its module's own namespace; the start
		// runnable is posted, so it runs only after the current view setup has returned.
		mWebView.addJavascriptInterface(httpModule, httpModule.getNameSpace());
		mWebView.addJavascriptInterface(dataStorageModule, dataStorageModule.getNameSpace());
		mWebView.addJavascriptInterface(webActionModule, webActionModule.getNameSpace());
		mWebView.addJavascriptInterface(appModule, appModule.getNameSpace());
		mWebView.post(new BaseWebRefreshRunnable(this));
	}

	@Override
	public void onNegative(DialogFragment dialog) {
		if (dialog != null)
			dialog.dismissAllowingStateLoss();
		// Clearing pendingUrl means a later positive answer plays nothing.
		pendingUrl = null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_base_web;
	}

	@Override
	public void onTitleReceived(String title) {
		try {
			// The title reaches the activity through a reflective call to its public
			// onEvent(PageTitleChangedEvent), and only when the activity reports needsEventBus; a
			// missing method or a failing call is logged, not thrown.
			if (!(getBaseActivity() == null || !getBaseActivity().needsEventBus())) {
				Method method =
						getActivity().getClass().getMethod("onEvent",
								PageTitleChangedEvent.class);
				method.invoke(getActivity(), new PageTitleChangedEvent(title));
			}
		} catch (NoSuchMethodException e) {
			App.logError(e, "PageTitleChangedEvent : NoSuchMethodException");
		} catch (InvocationTargetException e) {
			App.logError(e, "PageTitleChangedEvent : InvocationTargetException");
		} catch (IllegalAccessException e) {
			App.logError(e, "PageTitleChangedEvent : IllegalAccessException");
		}
	}

	public void loadHtml(String content) {
		this.htmlContent = content;
		// The API URL is the document base, so relative links and requests inside the HTML resolve
		// against it.
		mWebView.loadDataWithBaseURL(ApiUrls.apiUrl, content, "text/html", "utf-8",
				null);
	}

	@Override
	public boolean shouldInterceptUrl(String url) {
		// Checks run in order and the first match wins: a URL with both '#outLink' and '#video'
		// opens externally. The result is true, meaning handled natively, except when the final
		// router dispatch returns false.
		boolean isConsume = true;
		if (url.contains("m.v.qq.com")) {
			// 特别处理这个网址
			mWebView.loadUrl(url);
		} else if (url.contains("#__disableRefresh")) {
			disableRefresh();
		} else if (url.contains("#__refresh")) {
			onRefresh();
		} else if ("close".equalsIgnoreCase(UrlParams.getRouteType(url))) {
			getActivity().finish();
		} else if (url.contains("#innerLink") && !url.contains("running")) {
			linkOpener.openInnerLink(getActivity(), url);
		} else if (url.contains("#outLink")) {
			ActivityNavigator.openExternal(getActivity(), url);
		} else if (url.contains("#video") || url.contains("#nplayer") || url.contains("#fnplayer")
				|| url.contains("#nxplayer")) {
			pendingUrl = url;
			// Off Wi-Fi the user is asked first and the answer comes back through onPositive or
			// onNegative; on Wi-Fi the URL plays at once.
			if (!NetworkUtils.isWifi(getActivity()))
				ConfirmDialog.showConfirm(getChildFragmentManager(), "您确定要在非Wifi 环境下观看吗？")
						.setTargetFragment(this, 243);
			else {
				onPositive(null);
			}
		} else if (url.contains("getGjjInfo")) {
			try {
				// Reading the token acts as a guard: if it throws ApiException the error is
				// reported and no request is made, while the URL still counts as handled.
				AccountPrefs.getInstance().getAccount().getToken();
			} catch (ApiException e) {
				onError(e);
				return true;
			}

			// The intercepted URL itself is requested, and BaseWebSubscriber handles the response
			// on the schedulers set by SchedulerTransformer.
			ServiceFactory.createService(ApiService.class).getDetail(url)
					.compose(new SchedulerTransformer<HtmlResponse>())
					.subscribe(new BaseWebSubscriber(this, this));
		} else
			isConsume = linkOpener.dispatch(getActivity(), url);
		return isConsume;
	}

	@Override
	public void onRequestStarted() {
		// Adds the pull-to-refresh indicator to the base loading UI; showRefreshingIndicator
		// passes false to setRefreshing, so no second refresh starts.
		super.onRequestStarted();
		showRefreshingIndicator();
	}

	@Override
	public void enableRefresh() {

	}

	@Override
	public void onDestroyView() {
		// The web view is detached and destroyed before super, because super unbinds ButterKnife,
		// which sets mWebView to null.
		if (mWebView != null) {
			mWebView.removeJavascriptInterface(webActionModule.getNameSpace());
			mWebView.removeJavascriptInterface(httpModule.getNameSpace());
			mWebView.removeJavascriptInterface(dataStorageModule.getNameSpace());
			mWebView.removeJavascriptInterface(appModule.getNameSpace());
			getRefreshLayout().removeView(mWebView);
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}
		// The modules are released without a null check, so initData must have run before the view
		// is destroyed.
		webActionModule.release();
		httpModule.release();
		dataStorageModule.release();
		appModule.release();
		super.onDestroyView();
	}


	@Override
	public void onPause() {
		super.onPause();
		// WebView onPause and onResume exist only from API 11 on, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.onPause();
		}
		webActionModule.onPagePause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.onResume();
		}
		webActionModule.onPageResume();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("html_content", htmlContent);

	}

	@Override
	public void onPageFinished() {
		onLoadComplete();
	}

	public ZJWebView getWebView() {
		return mWebView;
	}

}
