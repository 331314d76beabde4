/*
 * Information list screen for the sight module; getModule tells InformationActivity which module
 * to use.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.InformationModule;

public class SightInfoActivity extends InformationActivity {
  @Override
  public InformationModule getModule() {
    return InformationModule.sight;
  }
}
