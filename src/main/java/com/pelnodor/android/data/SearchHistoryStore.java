/*
 * Keeps searched keywords per account as a JSON array in the "search_history" preferences, newest
 * first and with no size limit. The synchronous load, add and remove methods read and rewrite the
 * whole array. The static helpers run them inside Observables on the io scheduler with results on
 * the main thread, or inside an Action1 for recording.
 */
package com.pelnodor.android.data;

import com.google.gson.Gson;
import com.pelnodor.android.App;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchHistoryStore {

    private static SearchHistoryStore instance;

    private Gson gson = new Gson();

    private SearchHistoryStore() {
    }

    public static rx.Observable<Set<String>> removeHistoryAsync(String keyword) {
        return rx.Observable.just(keyword).flatMap(new SearchHistoryRemover());
    }

    public static SearchHistoryStore getInstance() {
        // The lock is taken on every call, so two threads never create separate instances.
        synchronized (SearchHistoryStore.class) {
            if (instance == null) {
                instance = new SearchHistoryStore();
            }
        }
        return instance;
    }

    private void saveHistory(Collection<String> list) {
        final String json = gson.toJson(list);
        SharedPrefsUtils.putString(App.getApp(), "search_history", getHistoryKey(), json);
    }

    public static rx.Observable<Set<String>> loadHistoryAsync() {
        return rx.Observable.create(new SearchHistoryLoadSubscribe()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).asObservable();
    }

    final void addHistory(String keyword) {
        List<String> list;
        try {
            // With ["a","b"] stored, adding "b" takes b out and then puts it first, giving
            // ["b","a"].
            list = new ArrayList<>(loadHistory());
            if (list.contains(keyword)) {
                list.remove(keyword);
            }
        } catch (Exception ex) {
            // nothing stored yet or unreadable history
            list = new ArrayList<>(1);
        }
        list.add(0, keyword);
        saveHistory(list);
    }

    public static rx.functions.Action1<String> addHistoryAction() {
        return new SearchHistoryRecordAction();
    }

    final Set<String> removeHistory(String keyword) {
        final Set<String> set = loadHistory();
        // Removing a keyword that is not there still writes the same set back.
        set.remove(keyword);
        saveHistory(set);
        return set;
    }

    private String getHistoryKey() {
        // Logged out gives "history_guest"; otherwise "history" is followed directly by the
        // account id.
        String key = "_guest";
        try {
            final Account account = AccountPrefs.getInstance().getAccount();
            key = account.getId();
        } catch (ApiException ignored) {
        }
        return "history" + key;
    }

    final Set<String> loadHistory() {
        final String json = SharedPrefsUtils.getString(App.getApp(), "search_history", getHistoryKey());
        // Reading into a LinkedHashSet keeps the saved order, so the first array element stays the
        // newest entry.
        final Set<String> set = gson.fromJson(json, LinkedHashSet.class);
        // A null parse result becomes a new empty set that callers may modify.
        return set == null ? new LinkedHashSet<String>() : set;
    }
}
