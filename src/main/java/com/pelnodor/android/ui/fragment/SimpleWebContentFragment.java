/*
 * Shows HTML content handed over through a sticky CityEvent, with pull-to-refresh turned off.
 * Tapped links that start with "http" open SimpleWebUrlActivity. Any other tapped string is
 * treated as content and opened in SimpleWebContentActivity, after its html field is unwrapped if
 * the string looks like a JSON object.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.pelnodor.android.event.CityEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;

import de.greenrobot.event.EventBus;

public class SimpleWebContentFragment extends BaseWebRefreshFragment {
  /**
   * Holds the markup itself rather than a key, because onRefresh passes it straight to loadHtml.
   */
  private String id;

  @Override public void onOpenUrl(String url) {
    // The prefix check also matches "https".
    if (url.startsWith("http")) {
      SimpleWebUrlActivity.start(getActivity(), url);
    } else {
      String html = url;
      // a JSON payload carries the html to show in its "html" field
      if (url.contains("{") && url.endsWith("}")) {
        try {
          // For {"html":"<p>Hi</p>"} the page gets <p>Hi</p>; if parsing fails or html is missing,
          // the raw string is shown instead.
          HtmlResponse response = new Gson().fromJson(url, HtmlResponse.class);
          if (response != null && response.html != null) {
            html = response.html;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      SimpleWebContentActivity.startContent(getActivity(), html);
    }
  }

  @Override public void onRefresh() {
    showRefreshingIndicator();
    loadHtml(id);
  }

  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Refresh stays disabled, and content comes only from the event below.
    disableRefresh();
    CityEvent event = EventBus.getDefault().getStickyEvent(CityEvent.class);
    if (event != null) {
      // Removed by class, so the content is consumed once.
      EventBus.getDefault().removeStickyEvent(CityEvent.class);
      id = event.city;
      onRefresh();
    }
  }
}
