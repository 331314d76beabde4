/*
 * Stream step that builds the wallet list request by passing getWalletList on a new ApiService two
 * values: the wallet type fixed at construction and the type entry of the incoming map.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import java.util.Map;

final class WalletListRequest implements rx.functions.Func1 {
  final MyWalletListFragment fragment;
  final String walletType;

  WalletListRequest(MyWalletListFragment fragment, String walletType) {
    this.fragment = fragment;
    this.walletType = walletType;
  }

  public rx.Observable<HtmlResponse> loadWalletList(Map<String, String> params) {
    return ServiceFactory.createService(ApiService.class)
        .getWalletList(walletType, params.get("type"));
  }

  @Override public Object call(Object o) {
    return loadWalletList((Map<String, String>) o);
  }
}
