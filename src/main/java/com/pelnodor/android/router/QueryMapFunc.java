/*
 * Turns a URL into a one-item observable of its path-pair map so it can be used with flatMap.
 */
package com.pelnodor.android.router;

import rx.Observable;
import rx.functions.Func1;

import java.util.Map;

final class QueryMapFunc implements Func1 {
    public Observable<Map<String, String>> call(String url) {
        return Observable.just(UrlParams.parseQueryMap(url));
    }

    @Override
    public Object call(Object o) {
        return call((String) o);
    }
}
