/*
 * Static URL helpers the router uses to pull route pieces out of http(s) URLs through OkHttp's
 * HttpUrl, plus Rx wrappers that run the same lookups inside observables. Path segments are
 * treated as alternating names and values, the fragment as the route type and the host as the
 * route subtype.
 */
package com.pelnodor.android.router;

import com.squareup.okhttp.HttpUrl;
import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlParams {

    /**
     * Returns the segment after the first case-insensitive match of targetKey, so
     * "/live/channel_id/7" with "channel_id" gives "7"; null when the key is absent or last.
     * HttpUrl.parse gives null for a URL that is not http(s), which then throws
     * NullPointerException here.
     */
    public static String getValueAfterKey(final String url, final String targetKey) {
        final HttpUrl httpUrl = HttpUrl.parse(url);

        final List<String> pathSegments = httpUrl.pathSegments();
        final int size = pathSegments.size();
        for (int i = 0; i < size; i++) {
            final String path = pathSegments.get(i);
            if (targetKey.equalsIgnoreCase(path)) {
                if (i + 1 < size) {
                    return pathSegments.get(i + 1);
                }
                return null;
            }
        }

        return null;
    }

    public static Map<String, String> parseQueryMap(final String url) {
        final Map<String, String> params = new HashMap<>();
        final HttpUrl httpUrl = HttpUrl.parse(url);

        final List<String> queryParamNames = httpUrl.pathSegments();
        final int size = queryParamNames.size();
        // segments are read from the end as name/value pairs
        for (int i = size - 1; i >= 0; i -= 2) {
            final String paramValue = queryParamNames.get(i);
            if (i - 1 >= 0) {
                final String paramName = queryParamNames.get(i - 1);
                params.put(paramName, paramValue);
            }
        }

        return params;
    }

    public static Observable<String> queryParamObservable(final String url, final String paramName) {
        return Observable.just(url).flatMap(new ValueAfterKeyFunc(paramName));
    }

    public static Observable<String> getParam(final String url, final String paramName) {
        return queryParamObservable(url, paramName);
    }

    public static Observable<String> matchQueryParamObservable(final String url, final String regex) {
        return Observable.just(url).map(new KeyedTransform(regex));
    }

    public static Observable<Map<String, String>> queryMapObservable(final String url) {
        return Observable.just(url).flatMap(new QueryMapFunc());
    }

    /**
     * Returns the fragment, or null when there is none or the URL cannot be parsed, since the
     * failure is swallowed.
     */
    public static String getRouteType(final String url) {
        String scheme = null;
        try {
            final HttpUrl httpUrl = HttpUrl.parse(url);
            scheme = httpUrl.fragment();
        } catch (final Exception e) {
        }
        return scheme;
    }

    public static String getRouteSubType(final String url) {
        String schemeSpecific = null;

        try {
            final HttpUrl httpUrl = HttpUrl.parse(url);
            schemeSpecific = httpUrl.host();
        } catch (final Exception e) {
            // ignore
        }
        return schemeSpecific;
    }

    public static String getNamedValue(final String url, final String k) {
        final HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl.queryParameter(k);
    }

    /**
     * After the three steps, RelativeUrlJoinFunc expects a String array whose first entry is the
     * prefix for the rest.
     */
    public static Observable<ArrayList<String>> splitRouteObservable(final String value) {
        return Observable.just(value).map(new Base64Decoder()).map(new JsonStringArrayParser()).filter(new ArrayNotNullFilter())
                .flatMap(new RelativeUrlJoinFunc());
    }
}
