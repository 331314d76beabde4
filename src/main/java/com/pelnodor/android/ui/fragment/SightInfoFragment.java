/*
 * An InformationFragment for the sight module, chosen by returning InformationModule.sight from
 * getModule.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;

public class SightInfoFragment extends InformationFragment {
  @Override public InformationModule getModule() {
    return InformationModule.sight;
  }
}
