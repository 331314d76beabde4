/*
 * Turns a URL string into an in-app navigation by trying four routers in a fixed order and
 * stopping at the first one that claims it. Each router inspects the URL (a route type, the path
 * suffix, a keyword anywhere in the string, or a "#type#…#running" fragment) and starts the
 * matching screen. A router returns true when it consumed the URL and false to let the next one
 * try. For the "yao" and "sao" routes, an activity id is pulled from the query and posted as a
 * sticky EventBus event before the screen is started. Inner links can have a userToken parameter
 * rewritten with the signed-in user's token when the host matches the app's domain.
 */
package com.pelnodor.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.ui.BusActivity;
import com.pelnodor.android.ui.CarActivity;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.FakeFullScreenWebVideoActivity;
import com.pelnodor.android.ui.FeeActivity;
import com.pelnodor.android.ui.HouseActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.InformationDetailActivity;
import com.pelnodor.android.ui.LawBreakActivity;
import com.pelnodor.android.ui.ListenInfoActivity;
import com.pelnodor.android.ui.LiveActivity;
import com.pelnodor.android.ui.LiveDetailActivity;
import com.pelnodor.android.ui.MapActivity;
import com.pelnodor.android.ui.MyWalletActivity;
import com.pelnodor.android.ui.S1sDetailActivity;
import com.pelnodor.android.ui.SceneDetailActivity;
import com.pelnodor.android.ui.SeeInfoActivity;
import com.pelnodor.android.ui.ServiceActivity;
import com.pelnodor.android.ui.ServiceDetailActivity;
import com.pelnodor.android.ui.SharedSimpleWebUrlActivity;
import com.pelnodor.android.ui.SightInfoActivity;
import com.pelnodor.android.ui.SightSpecialActivity;
import com.pelnodor.android.ui.SimpleWebHtmlActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;
import com.pelnodor.android.ui.TravelActivity;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;
import com.pelnodor.android.ui.YaoActivity;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.LogEvent;
import com.pelnodor.android.event.TipEvent;
import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class UrlRouter {

    public boolean dispatch(Context context, String url) {
        return routeWebAction(context, url) || routeActivityAction(context, url) || routeDetailAction(context, url)
                || routeSchemeAction(context, url);
    }

    protected String extractActivityId(final String url) {
        try {

            final Uri uri = Uri.parse(url);
            if (url.contains("activity_id")) {
                return uri.getQueryParameter("activity_id");
            } else if (url.contains("activityId")) {
                return uri.getQueryParameter("activityId");
            }
        } catch (final Exception e) {
        }
        return null;
    }

    protected boolean routeSchemeAction(Context context, String url) {
        if (url.endsWith("running")) {
            final String[] params = url.split("#");
            String type = null;
            if (params.length >= 3) {
                type = params[1];
            }
            // Fewer than three parts (for example "x#running", which splits into two) or an empty
            // second part means this router does not handle the URL.
            if (TextUtils.isEmpty(type)) {
                return false;

            }
            String activityId = null;

            if (type.equals("yao")) {
                activityId = extractActivityId(url);
                // The event is posted sticky so it stays on the bus for a subscriber that
                // registers after the screen starts. The id may be null when the URL has neither
                // key.
                final TipEvent tipEvent = new TipEvent(activityId);
                EventBus.getDefault().postSticky(tipEvent);
                ActivityNavigator.start(context, YaoActivity.class);

            } else if (type.equals("service")) {
                ServiceDetailActivity.start(context, url);

            } else if (type.equals("line")) {
                TravelLineDetailActivity.start(context, url);
            } else if (type.equals("note")) {
                TravelNoteDetailActivity.start(context, url);
            } else if (type.equals("sao")) {
                activityId = extractActivityId(url);
                final LogEvent logEvent = new LogEvent(activityId);
                EventBus.getDefault().postSticky(logEvent);
                ActivityNavigator.start(context, S1sDetailActivity.class);
            } else if (type.equals("see")) {
                InformationDetailActivity.load(context, InformationModule.see, url);
            } else if (type.equals("listen")) {
                InformationDetailActivity.load(context, InformationModule.listen, url);
            } else if (type.equals("sight")) {
                InformationDetailActivity.load(context, InformationModule.sight, url);
            } else if (type.equals("house")) {
                HouseDetailActivity.startDetail(context, HouseDetailActivity.class, url);
            } else if (type.equals("link")) {
                ActivityNavigator.openLink(context, url);
            } else if (type.equals("innerLink")) {
                openInnerLink(context, url);
            } else if (type.equals("car")) {
                CarDetailActivity.startFromUrl(context, url);
            } else if ("spot".equals(type)) {
                if (SceneDetailActivity.isSceneUrl(url)) {
                    SceneDetailActivity.openScene(context, url);
                }
            } else if ("butel".equals(type)) {
                final String channelId = UrlParams.getValueAfterKey(url, "channel_id");
                if (!TextUtils.isEmpty(channelId)) {
                    LiveDetailActivity.start(context, url);
                }
            } else if ("channel".equals(type)) {
                LiveActivity.open(context, url);
            } else if ("special".equals(type)) {
                final String specialId = UrlParams.getValueAfterKey(url, "id");
                if (!TextUtils.isEmpty(specialId)) {
                    SightSpecialActivity.start(context, specialId);
                }
            } else if ("mall".equals(type)) {
                // params[0] is the URL with every "#" segment removed, so the web page loads
                // without the routing fragment.
                SimpleWebUrlActivity.start(context, params[0]);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks are substring matches anywhere in the URL, including the host, and are tested in
     * order. A "getDetail" URL containing "live" goes to SimpleWebHtmlActivity even if it also
     * contains "see".
     */
    protected boolean routeDetailAction(Context context, String url) {

        if (url.contains("getDetail")) {
            if (url.contains("live")) {// 直播
                SimpleWebHtmlActivity.loadAndShow(context, url);
            } else if (url.contains("see")) {
                InformationDetailActivity.load(context, InformationModule.see, url);
            } else if (url.contains("sight")) {
                InformationDetailActivity.load(context, InformationModule.sight, url);
            } else if (url.contains("listen")) {
                InformationDetailActivity.load(context, InformationModule.listen, url);
            } else {
                return false;
            }
        } else if (url.contains("activity_id") || url.contains("activityId")) {

            String activityId = null;

            // "yao"/"y1y" is tested before "sao"/"s1s". A URL matching both opens YaoActivity with
            // a TipEvent.
            if (url.contains("yao") || url.contains("y1y")) {
                activityId = extractActivityId(url);
                final TipEvent tipEvent = new TipEvent(activityId);
                EventBus.getDefault().postSticky(tipEvent);
                ActivityNavigator.start(context, YaoActivity.class);
            } else if (url.contains("sao") || url.contains("s1s")) {
                activityId = extractActivityId(url);
                final LogEvent logEvent = new LogEvent(activityId);
                EventBus.getDefault().postSticky(logEvent);
                ActivityNavigator.start(context, S1sDetailActivity.class);
            } else {
                return false;
            }
        } else if (url.contains("getLive") && url.contains("channel_id")) {
            // Starting this screen needs an Activity. With any other Context the router declines,
            // so routeSchemeAction still gets a chance.
            if (context instanceof Activity) {
                LiveDetailActivity.startFromActivity((Activity) context, url);
            } else {
                return false;
            }
        } else if (url.contains("spotDetail")) {
            if (SceneDetailActivity.isSceneUrl(url)) {
                SceneDetailActivity.openScene(context, url);
            } else {
                return false;
            }
        } else if (url.contains("getChannel")) {
            LiveActivity.open(context, url);
        } else if (url.contains("getServiceById")) {
            ServiceDetailActivity.start(context, url);
        } else {
            return false;
        }

        return true;
    }

    protected boolean routeActivityAction(Context context, String url) {
        // HttpUrl.parse returns null for anything that is not a valid http or https URL, and the
        // router then declines.
        final HttpUrl parsedUrl = HttpUrl.parse(url);
        if (parsedUrl != null) {
            // Only the encoded path is compared, so the query and fragment are ignored. Suffix
            // matching means "/x/minibus" also opens BusActivity.
            final String n = parsedUrl.encodedPath();
            if (n.endsWith("see")) {
                ActivityNavigator.start(context, SeeInfoActivity.class);
            } else if (n.endsWith("listen")) {
                ActivityNavigator.start(context, ListenInfoActivity.class);
            } else if (n.endsWith("sight")) {
                ActivityNavigator.start(context, SightInfoActivity.class);
            } else if (n.endsWith("lawbreak")) {
                ActivityNavigator.start(context, LawBreakActivity.class);
            } else if (n.endsWith("bus")) {
                ActivityNavigator.start(context, BusActivity.class);
            } else if (n.endsWith("service")) {
                ActivityNavigator.start(context, ServiceActivity.class);
            } else if (n.endsWith("houseCard")) {
                ActivityNavigator.start(context, HouseActivity.class);
            } else if (n.endsWith("carCard")) {
                ActivityNavigator.start(context, CarActivity.class);
            } else if (n.endsWith("travel")) {
                ActivityNavigator.start(context, TravelActivity.class);
            } else if (n.endsWith("fee")) {
                ActivityNavigator.start(context, FeeActivity.class);
            } else if (n.endsWith("welfare")) {
                SimpleWebUrlActivity.start(context, url);
            } else if (n.endsWith("map")) {
                ActivityNavigator.start(context, MapActivity.class);
            } else if (n.endsWith("live")) {
                ActivityNavigator.start(context, LiveActivity.class);
            } else if (n.contains("wallet") && !n.contains("walletDetail")) {
                ActivityNavigator.start(context, MyWalletActivity.class);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    protected boolean routeWebAction(Context context, String url) {
        // The route type and subtype come from UrlParams. "webView" and "video" are compared
        // case-insensitively before the image subtype is checked.
        final String type = UrlParams.getRouteType(url);

        if ("webView".equalsIgnoreCase(type)) {
            SimpleWebUrlActivity.start(context, url);
            return true;
        } else if ("video".equalsIgnoreCase(type)) {
            // The literal "#video" marker is removed so the player gets the plain URL.
            FakeFullScreenWebVideoActivity.startVideo(context, url.replace("#video", ""));
            return true;
        } else if ("img".equalsIgnoreCase(UrlParams.getRouteSubType(url))) {
            // The split result is observed on the main thread because ImageShowAction runs with a
            // Context. The method returns at once, before the subscriber runs.
            UrlParams.splitRouteObservable(type).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageShowAction(this, context));
            return true;
        } else if (url.contains("m3u8")) {
            // An HLS link is handed to whatever app handles ACTION_VIEW for that URI, rather than
            // an in-app screen.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } else if (url.contains("commentReply")) {
            // This branch has no return of its own and falls through to the final return true.
            // CommentOpenAction runs on the main thread.
            UrlParams.queryMapObservable(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentOpenAction(this, context));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reached from the "innerLink" scheme type. new Handler() binds to the calling thread's
     * Looper, so the logged-out path must run on a thread that has one, such as the main thread.
     */
    public void openInnerLink(Context context, final String url) {
        if (url.contains("userToken")) {
            if (AccountPrefs.getInstance().isLoggedOut()) {
                // The delayed task holds only a weak reference, so the 2000 ms wait does not keep
                // the Context alive if the screen closes first.
                final WeakReference contextRef = new WeakReference(context);
                App.showToast(context.getString(R.string.login_tip));
                new Handler().postDelayed(new LoginRedirectAction(this, contextRef), 2000L);
            } else {
                // replace the token parameter with the signed-in user's token; only the app's own
                // server gets it, and a link to another host opens as given
                String newUrl = url;
                try {
                    final String token = AccountPrefs.getInstance().getAccount().getToken();
                    final HttpUrl parsed = HttpUrl.parse(url);
                    if (isOwnDomain(parsed.host(), ApiUrls.domain)) {
                        newUrl = parsed.newBuilder().removeAllQueryParameters("userToken").addQueryParameter("userToken", token).build().toString();
                    }
                } catch (final ApiException e1) {
                    // If reading the account token throws ApiException, newUrl is still the
                    // original URL and the page opens with it unchanged.
                    e1.printStackTrace();

                }
                SimpleWebUrlActivity.launch(context, SharedSimpleWebUrlActivity.class, newUrl);
            }
        } else {
            // URLs without "userToken" open directly, with no login check.
            SimpleWebUrlActivity.launch(context, SharedSimpleWebUrlActivity.class, url);
        }
    }

    /**
     * Case-insensitive match on whole labels. With domain "x.y", host "a.x.y" matches but "ax.y"
     * does not. A leading dot, as in ".x.y", also accepts the bare "x.y". A null host or an empty
     * domain never matches.
     */
    protected static boolean isOwnDomain(String host, String domain) {
        // A null domain is rejected here as well.
        if (host == null || domain == null || domain.isEmpty()) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String h = host.toLowerCase(java.util.Locale.ROOT);
        String d = domain.toLowerCase(java.util.Locale.ROOT);
        if (d.startsWith(".")) {
            // Trace with domain ".x.y": host "a.x.y" ends with ".x.y" and matches, and host "x.y"
            // equals the substring after the dot and also matches.
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        // Prefixing "." forces a label boundary. With domain "x.y", host "ax.y" neither equals
        // "x.y" nor ends with ".x.y", so it does not match.
        return h.equals(d) || h.endsWith("." + d);
    }
}
