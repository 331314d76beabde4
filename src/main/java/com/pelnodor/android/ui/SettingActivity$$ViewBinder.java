/*
 * Wires SettingActivity's layout to its click handlers. bind finds each of the five settings rows
 * by id and sets a dedicated listener for the method named in its description.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row is absent from the layout.
    view = finder.findRequiredView(source, R.id.setting_about, "method 'aboutApp'");
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_clear, "method 'clearCache'");
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_logout, "method 'logout'");
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_update, "method 'checkUpdate'");
    view.setOnClickListener(new SettingUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_new, "method 'newFeatures'");
    view.setOnClickListener(new SettingFeaturesClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
