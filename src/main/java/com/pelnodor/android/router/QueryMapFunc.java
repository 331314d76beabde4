package com.pelnodor.android.router;

import c.c_2;
import c.c.g;

import java.util.Map;

final class QueryMapFunc implements g {
    public c_2<Map<String, String>> call(String url) {
        return c_2.a(UrlParams.parseQueryMap(url));
    }

    @Override
    public Object call(Object o) {
        return call((String) o);
    }
}
