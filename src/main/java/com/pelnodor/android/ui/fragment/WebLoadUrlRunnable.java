/*
 * Runnable that loads the URL fixed at construction into the fragment's WebView when it runs.
 */
package com.pelnodor.android.ui.fragment;

final class WebLoadUrlRunnable implements Runnable {
  final BaseWebRefreshFragment fragment;
  final String url;

  WebLoadUrlRunnable(BaseWebRefreshFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override public void run() {
    fragment.mWebView.loadUrl(url);
  }
}
