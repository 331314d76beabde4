/*
 * A web refresh page that loads a bundled asset page when it is initialised and ignores taps on
 * links in the page. A pull-to-refresh is answered by running SearchResultReloadRunnable two
 * seconds later.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

public class SearchResultRefreshFragment extends BaseWebRefreshFragment {
  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    getWebView().loadUrl("file:///android_asset/www/test.html");
  }

  @Override public void onOpenUrl(String url) {
  }

  @Override public void onRefresh() {
    // new Handler() binds to the looper of the calling thread, and the delay of 2000 is in
    // milliseconds.
    new Handler().postDelayed(new SearchResultReloadRunnable(this), 2000);
  }
}
