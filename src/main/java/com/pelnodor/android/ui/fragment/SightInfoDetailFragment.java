/*
 * Information detail for the sight module. Each link tap first gets the parent's handling. If the
 * URL has an "id" parameter that SightNonEmptyFilter lets through, it then also goes to
 * SightSpecialOpenSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.router.UrlParams;

public class SightInfoDetailFragment extends InformationDetailFragment {
  @Override public void onOpenUrl(String url) {
    super.onOpenUrl(url);
    UrlParams.queryParamObservable(url, "id")
        .take(1)
        .filter(new SightNonEmptyFilter(this))
        .subscribe(new SightSpecialOpenSubscriber(this, this));
  }

  @Override public InformationModule getModule() {
    return InformationModule.sight;
  }
}
