/*
 * Records searched keywords per account as a JSON array in the "bus_history" preferences, newest
 * first and at most six long. getHistory reads and parses the array. addHistory builds on that
 * result and moves a repeated keyword to the front.
 */
package com.pelnodor.android.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public enum SearchHistory {

    INSTANCE;

    private Gson gson = new Gson();

    private String getHistoryKey() {
        // Logged-out users share "history_guest"; a logged-in user gets "history_" plus the
        // account token.
        String action = "guest";
        try {
            Account account = AccountPrefs.getInstance().getAccount();
            action = account.getToken();
        } catch (ApiException e) {
        }
        return "history_" + action;

    }

    public Set<String> getHistory(Context context) {
        final String json = SharedPrefsUtils.getString(context, "bus_history", getHistoryKey());
        Set<String> result;
        if (TextUtils.isEmpty(json)) {
            // Empty and unreadable data both give the immutable empty set; addHistory copies it
            // before changing it.
            result = Collections.emptySet();
        } else {
            try {
                result = gson.fromJson(json, new LinkedStringSetToken(this).getType());
            } catch (Exception ex) {
                result = Collections.emptySet();
            }
        }
        return result;
    }

    public void addHistory(Context context, String keyword) {
        final List<String> list = new ArrayList<>(getHistory(context));
        // A repeat is removed first, so it moves to the front instead of appearing twice.
        if (list.contains(keyword)) {
            list.remove(keyword);
        }
        // keep at most six entries, newest first
        if (list.size() >= 6) {
            // For six entries [a,b,c,d,e,f] plus g, f is dropped and g goes first, giving
            // [g,a,b,c,d,e].
            list.remove(5);
            list.add(0, keyword);
        } else {
            list.add(0, keyword);
        }
        final String json = gson.toJson(list);
        SharedPrefsUtils.putString(context, "bus_history", getHistoryKey(), json);
    }
}
