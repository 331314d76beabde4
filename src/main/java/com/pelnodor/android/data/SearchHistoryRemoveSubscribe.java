/*
 * Removes one keyword from the stored history, emits the remaining set and completes; a failure
 * goes to onError. SearchHistoryRemover subscribes it on the io scheduler, so the preference read
 * and write stay off the main thread.
 */
package com.pelnodor.android.data;

import java.util.Set;

class SearchHistoryRemoveSubscribe implements rx.Observable.OnSubscribe {

    final SearchHistoryRemover owner;

    final String keyword;

    SearchHistoryRemoveSubscribe(SearchHistoryRemover owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    public void emitResult(rx.Subscriber<? super Set<String>> subscriber) {
        try {
            subscriber.onNext(SearchHistoryStore.getInstance().removeHistory(keyword));
            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

    @Override
    public void call(Object o) {
        emitResult((rx.Subscriber) o);
    }
}
