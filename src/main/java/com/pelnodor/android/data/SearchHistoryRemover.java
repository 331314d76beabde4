/*
 * This is the flatMap step of SearchHistoryStore.removeHistoryAsync: each keyword gets a removal
 * Observable that runs on the io scheduler and delivers its result on the Android main thread.
 */
package com.pelnodor.android.data;

import java.util.Set;

final class SearchHistoryRemover implements rx.functions.Func1 {

    public rx.Observable<Set<String>> removeHistory(final String keyword) {
        return rx.Observable.create(new SearchHistoryRemoveSubscribe(this, keyword)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).asObservable();
    }

    @Override
    public Object call(Object o) {
        return removeHistory((String) o);
    }
}
