/*
 * Turns a SplashAction from a push or scheduled notification into navigation. The main activity is
 * opened first, so any detail page lands above it. The action's category then picks a detail
 * screen, a web page, or a dispatch through UrlRouter. Each failure path runs the caller's
 * whenProblem callback, which lets the push receiver fall back to its splash screen. Nothing is
 * stored between calls and every method is static.
 */
package com.pelnodor.android.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.bean.SplashAction;
import com.pelnodor.android.event.LinkType;
import com.pelnodor.android.event.LogEvent;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.InformationDetailActivity;
import com.pelnodor.android.ui.LawBreakDetailActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.S1sDetailActivity;
import com.pelnodor.android.ui.ServiceActivity;
import com.pelnodor.android.ui.ServiceDetailActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;
import com.pelnodor.android.ui.YaoActivity;

import de.greenrobot.event.EventBus;

public class ActionRouter {
	public static void openMainActivity(Context context) {
		// NEW_TASK lets this start from a non-activity context such as a broadcast receiver.
		// CLEAR_TOP finishes any activities above an existing MainActivity rather than stacking a
		// second one.
		ActivityNavigator.startActivity(context, MainActivity.class,
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	public static void routeSplashAction(Context context,
			SplashAction splashRoute, Runnable whenProblem) {
		// With no action and a callback, only the callback runs and main is not opened. With no
		// action and no callback, main is opened and nothing else happens.
		if (splashRoute == null && whenProblem != null) {
			whenProblem.run();
			return;
		}
		openMainActivity(context);
		if (splashRoute == null) {
			return;
		}
		LinkType linkType = LinkType.parse(splashRoute.category);
		String url = splashRoute.url;
		// yao、sao、outerlink、servicepass 以外的类型要求链接能被解析
		switch (linkType) {
		case yao:
		case sao:
		case outerlink:
		case servicepass:
			break;
		default:
			// For example, category see with url "a/b" has no scheme, so HttpUrl.parse returns
			// null. The callback runs and the second switch is never reached, although main has
			// already been opened.
			if (HttpUrl.parse(url) == null) {
				if (whenProblem != null) {
					whenProblem.run();
				}
				return;
			}
			break;
		}
		switch (linkType) {
		case nolink:
			if (whenProblem != null) {
				whenProblem.run();
			}
			break;
		case outerlink:
		case columnupdate:
		case UNKNOWN:
			if (!TextUtils.isEmpty(splashRoute.url)) {
				String outerUrl = splashRoute.url;
				openUrl(context, !outerUrl.startsWith("http") ? "http://" + outerUrl : outerUrl);
			}
			break;
		case see:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
				return;
			}
			InformationDetailActivity.load(context, InformationModule.see, url);
			break;
		case sight:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
				return;
			}
			InformationDetailActivity.load(context, InformationModule.sight, url);
			break;
		case listen:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
				return;
			}
			InformationDetailActivity.load(context, InformationModule.listen, url);
			break;
		case service:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
				return;
			}
			ServiceDetailActivity.start(context, url);
			break;
		// From here on, the empty-url branches fall through to break instead of returning. The
		// effect is the same, since nothing follows the switch.
		case line:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				TravelLineDetailActivity.start(context, url);
			}
			break;
		case note:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				TravelNoteDetailActivity.start(context, url);
			}
			break;
		case car:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				CarDetailActivity.startFromUrl(context, url);
			}
			break;
		case house:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				HouseDetailActivity.startDetail(context, HouseDetailActivity.class,
						url);
			}
			break;
		case version:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				openUrl(context, url);
			}
			break;
		case traffic:
			if (TextUtils.isEmpty(splashRoute.url)) {
				if (whenProblem != null) {
					whenProblem.run();
				}
			} else {
				LawBreakDetailActivity.launchById(context, url);
			}
			break;
		case yao:
			// The id comes from categoryId first, then from the url's activity_id parameter. If
			// both are empty, nothing beyond main opens and whenProblem is not called.
			String shakeId = splashRoute.categoryId;
			if (TextUtils.isEmpty(shakeId)) {
				shakeId = UrlParams.getNamedValue(splashRoute.url, "activity_id");
			}

			if (!TextUtils.isEmpty(shakeId)) {
				// The event is posted sticky before the activity starts, so YaoActivity can still
				// receive the TipEvent when it registers later. Sticky events stay on the bus
				// until they are replaced or removed.
				EventBus.getDefault().postSticky(new TipEvent(shakeId));
				ActivityNavigator.startActivity(context, YaoActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			break;
		case sao:
			String logId = splashRoute.categoryId;
			if (TextUtils.isEmpty(logId)) {
				logId = UrlParams.getNamedValue(splashRoute.url, "activity_id");
			}
			if (!TextUtils.isEmpty(logId)) {
				// Same id lookup and sticky hand-off as the yao case, with a LogEvent read by
				// S1sDetailActivity.
				EventBus.getDefault().postSticky(new LogEvent(logId));
				ActivityNavigator.startActivity(context, S1sDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			break;
		case servicepass:
			ActivityNavigator.startActivity(context, ServiceActivity.class);
			break;
		default:
			if (!TextUtils.isEmpty(splashRoute.url)) {
				String navigateUrl = url + "#" + linkType + "#running";
				// A true result means UrlRouter handled the link and the callback is skipped. A
				// false result, or an empty url, falls through to whenProblem.
				if (new UrlRouter().dispatch(context, navigateUrl)) {
					return;
				}
			}
			if (whenProblem != null) {
				whenProblem.run();
			}
			break;
		}
	}

	/**
	 * Every web-page launch in this class goes through ActivityNavigator.openWebPage here.
	 */
	private static void openUrl(Context context, String url) {
		ActivityNavigator.openWebPage(context, url);
	}
}
