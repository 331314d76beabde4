package com.pelnodor.android.router;

import com.a.b.al;
import c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlParams {

    public static String getValueAfterKey(final String url, final String targetKey) {
        final al httpUrl = al.e(url);

        final List<String> pathSegments = httpUrl.k();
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
        final al httpUrl = al.e(url);

        final List<String> queryParamNames = httpUrl.k();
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

    public static c_2<String> queryParamObservable(final String url, final String paramName) {
        return c_2.a(url).c(new ValueAfterKeyFunc(paramName));
    }

    public static c_2<String> matchQueryParamObservable(final String url, final String regex) {
        return c_2.a(url).e(new KeyedTransform(regex));
    }

    public static c_2<Map<String, String>> queryMapObservable(final String url) {
        return c_2.a(url).c(new QueryMapFunc());
    }

    public static String getRouteType(final String url) {
        String scheme = null;
        try {
            final al httpUrl = al.e(url);
            scheme = httpUrl.o();
        } catch (final Exception e) {
        }
        return scheme;
    }

    public static String getRouteSubType(final String url) {
        String schemeSpecific = null;

        try {
            final al httpUrl = al.e(url);
            schemeSpecific = httpUrl.g();
        } catch (final Exception e) {
            // ignore
        }
        return schemeSpecific;
    }

    public static String getNamedValue(final String url, final String k) {
        final al httpUrl = al.e(url);
        return httpUrl.c(k);
    }

    public static c_2<ArrayList<String>> splitRouteObservable(final String value) {
        return c_2.a(value).e(new Base64Decoder()).e(new JsonStringArrayParser()).b(new ArrayNotNullFilter())
                .c(new RelativeUrlJoinFunc());
    }
}
