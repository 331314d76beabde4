/*
 * Shows a friends list as a web page whose content comes only from ContactEvent posts on the event
 * bus, never from pull-to-refresh. Each event, with a signed-in token, either loads the friend
 * list or imports the event's contacts, depending on its source. Links in the page are ignored,
 * and the saved url is read back when arguments are restored.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ContactEvent;
import com.pelnodor.android.event.ContactSource;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 好友列表
 */

public class FriendsFragment extends BaseWebRefreshFragment {

    /**
     * Key under which restoreArguments looks for a saved url.
     */
    private static String URL_KEY = "url";

    /**
     * Filled only from restored state under URL_KEY; none of the fragment's own methods read it.
     */
    private String url;

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Without an account the event is logged and dropped.
     */
    public void onEvent(ContactEvent event) {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        loadContacts(token, event.contact, event.source);
    }

    @Override
    public void onRefresh() {
        // the list is loaded through ContactEvent
    }

    private void loadContacts(String token, String contact, ContactSource contactSource) {
        rx.Observable<HtmlResponse> contacts;
        // ContactSource.LOAD fetches the friend list; every other source imports the given
        // contacts.
        if (contactSource == ContactSource.LOAD) {
            contacts = requestFriendList(token, contact);
        } else {
            contacts = requestImportContacts(token, contact);
        }
        // Both requests run on the IO scheduler and reach FriendsSubscriber on the main thread.
        contacts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendsSubscriber(this, this));
    }

    private rx.Observable<HtmlResponse> requestFriendList(String token, String contacts) {
        return ServiceFactory.createService(ApiService.class)
                .getFriendList(token, contacts);
    }

    private rx.Observable<HtmlResponse> requestImportContacts(String token, String contacts) {
        return ServiceFactory.createService(ApiService.class)
                .importContactList(token, contacts);
    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    protected boolean restoreArguments(Bundle state) {
        // Reads the url only if the key is present, then lets the parent restore the rest and
        // return its result.
        if (state != null && state.containsKey(URL_KEY)) {
            url = state.getString(URL_KEY);
        }
        return super.restoreArguments(state);
    }
}
