/*
 * Emits the stored history once and completes, for SearchHistoryStore.loadHistoryAsync; any
 * exception while loading, such as unparsable JSON, reaches the subscriber as onError instead.
 */
package com.pelnodor.android.data;

import java.util.Set;

final class SearchHistoryLoadSubscribe implements rx.Observable.OnSubscribe {

    public void emitHistory(rx.Subscriber<? super Set<String>> subscriber) {
        try {
            final Set<String> result = SearchHistoryStore.getInstance().loadHistory();
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

    @Override
    public void call(Object o) {
        emitHistory((rx.Subscriber) o);
    }
}
