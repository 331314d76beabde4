/*
 * Loads a web address in a refreshable WebView. The address comes from a sticky TagEvent or, if
 * there is none, from the "extra_url" saved state, which onSaveInstanceState writes so that the
 * page survives recreation. A refresh shows the indicator and reloads the address, and tapped
 * links open a new SimpleWebUrlActivity.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.ui.SimpleWebUrlActivity;

import de.greenrobot.event.EventBus;

public class SimpleWebUrlFragment extends BaseWebRefreshFragment {
  private String url;

  @Override protected boolean restoreArguments(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey("extra_url")) {
      url = savedInstanceState.getString("extra_url");
      // Loading starts as soon as a saved address is found.
      onRefresh();
    }
    return super.restoreArguments(savedInstanceState);
  }

  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    TagEvent event = EventBus.getDefault().getStickyEvent(TagEvent.class);
    if (event != null) {
      EventBus.getDefault().removeStickyEvent(TagEvent.class);
      // A sticky TagEvent takes priority over the saved address, which is only read when no event
      // is waiting.
      url = event.tag;
      onRefresh();
    } else {
      restoreArguments(savedInstanceState);
    }
  }

  @Override public void onOpenUrl(String url) {
    SimpleWebUrlActivity.start(getActivity(), url);
  }

  @Override public void onRefresh() {
    // pages outside the app's own server get the extra button in the title bar
    if (!(url + "").startsWith(ApiUrls.baseUrl)) {
      FragmentActivity activity = getActivity();
      // Only a SimpleWebUrlActivity host gets the right button; other hosts are left as they are.
      if (activity instanceof SimpleWebUrlActivity) {
        ((SimpleWebUrlActivity) activity).setupRightButton();
      }
    }
    showRefreshingIndicator();
    getWebView().loadUrl(url);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the key that restoreArguments reads, so a recreated fragment reloads the same
    // address.
    outState.putString("extra_url", url);
  }

  public String getUrl() {
    return url;
  }
}
