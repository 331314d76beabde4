/*
 * An InformationFragment bound to InformationModule.see; its override of URL interception keeps
 * the parent's decision unchanged.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;

public class SeeInfoFragment extends InformationFragment {
  @Override public boolean shouldInterceptUrl(String url) {
    return super.shouldInterceptUrl(url);
  }

  @Override public InformationModule getModule() {
    return InformationModule.see;
  }
}
