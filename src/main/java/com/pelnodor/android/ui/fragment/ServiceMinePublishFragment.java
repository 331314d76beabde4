/*
 * Lists the services that the signed-in user has published in one category. The category id
 * arrives through saved state or a sticky ToastEvent. onRefresh fetches the list with the account
 * token on the io scheduler and delivers it on the main thread. Tapped links are reduced to their
 * "serviceid" parameter and handed to ServiceEditSubscriber. onStart refreshes again each time the
 * fragment starts, and the host activity must implement MessageListener.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ToastEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceMinePublishFragment extends BaseWebRefreshFragment {
  /**
   * Stays null when neither saved state nor an event supplied it, and is then passed to
   * getMinePublishList as it is.
   */
  String categoryId;
  MessageListener listener;

  @Override protected boolean restoreArguments(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey("category_id")) {
      categoryId = savedInstanceState.getString("category_id");
      // Refreshes before delegating to the parent's restore logic.
      onRefresh();
    }
    return super.restoreArguments(savedInstanceState);
  }

  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    ToastEvent event = EventBus.getDefault().getStickyEvent(ToastEvent.class);
    if (event != null) {
      EventBus.getDefault().removeStickyEvent(event);
      // The event's toast field is reused as the category id.
      categoryId = event.toast;
      onRefresh();
    }
  }

  @Override public void onOpenUrl(String url) {
    UrlParams.queryParamObservable(url, "serviceid")
        .take(1)
        .subscribe(new ServiceEditSubscriber(this, this));
  }

  @Override public void loadHtml(String html) {
    super.loadHtml(html);
    // Pull-to-refresh is switched on once content has been shown.
    enableRefresh();
  }

  @Override public boolean shouldInterceptUrl(String url) {
    // Links that contain "getServiceById" are never intercepted; all others follow the parent's
    // rule.
    return !url.contains("getServiceById") && super.shouldInterceptUrl(url);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException when the host activity does not implement
    // MessageListener.
    listener = (MessageListener) activity;
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so the fragment keeps no reference to the activity after it detaches.
    listener = null;
  }

  @Override public void onRefresh() {
    String token;
    try {
      // The token lookup can throw ApiException, and in that case no list request is sent.
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      // no usable account: report and close the page
      logDebug(e);
      getActivity().finish();
      return;
    }
    ServiceFactory.createService(ApiService.class)
        .getMinePublishList(token, categoryId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ServiceMinePublishSubscriber(this, this));
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, so returning to this page reloads the list.
    onRefresh();
  }
}
