/*
 * The Action1 that SearchHistoryStore.addHistoryAction hands out; it records each keyword it
 * receives, synchronously on the emitting thread.
 */
package com.pelnodor.android.data;

final class SearchHistoryRecordAction implements rx.functions.Action1 {

    public void record(String keyword) {
        SearchHistoryStore.getInstance().addHistory(keyword);
    }

    @Override
    public void call(Object o) {
        record((String) o);
    }
}
