/*
 * Observable form of the path lookup: emits the segment after the first case-insensitive match of
 * the key, such as "9" for "/live/channel_id/9" with key "channel_id".
 */
package com.pelnodor.android.router;

import com.squareup.okhttp.HttpUrl;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;

final class ValueAfterKeyFunc implements Func1 {
    final String key;

    ValueAfterKeyFunc(String k) {
        this.key = k;
    }

    public Observable<String> call(String url) {
        final List<String> pathSegments = HttpUrl.parse(url).pathSegments();
        final int size = pathSegments.size();
        for (int i = 0; i < size; i++) {
            final String path = pathSegments.get(i);
            if (this.key.equalsIgnoreCase(path)) {
                if (i + 1 < size) {
                    return Observable.just(pathSegments.get(i + 1));
                }
                // Unlike UrlParams.getValueAfterKey, a key in last place is an error and a missing
                // key completes with no item.
                return Observable.error(new IllegalArgumentException());
            }
        }

        return Observable.empty();
    }

    @Override
    public Object call(Object o) {
        return call((String) o);
    }
}
