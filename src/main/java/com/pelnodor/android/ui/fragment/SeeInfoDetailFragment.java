/*
 * Specialises InformationDetailFragment for the see module by returning InformationModule.see from
 * getModule.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;

public class SeeInfoDetailFragment extends InformationDetailFragment {
  @Override public InformationModule getModule() {
    return InformationModule.see;
  }
}
