/*
 * A base for web detail pages that are identified by a string id. newInstance stores the id in the
 * arguments bundle under "id", and restoreArguments reads it back into the field. getDetailId
 * exposes the id to subclasses, and initData triggers lazyLoad.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class SimpleWebDetailFragment extends BaseWebRefreshFragment {
  private String id;

  @Override protected boolean restoreArguments(Bundle savedInstanceState) {
    // The parent's result is ignored; only the presence of "id" decides the return value.
    super.restoreArguments(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("id")) {
      id = savedInstanceState.getString("id");
      return true;
    }
    return false;
  }

  public static Fragment newInstance(Class<? extends SimpleWebDetailFragment> clz, String id) {
    Bundle bundle = new Bundle();
    bundle.putString("id", id);
    try {
      // The class needs an accessible constructor with no arguments. Otherwise the exception is
      // printed and null is returned, and an abstract class leads to the same result.
      Fragment fragment = clz.newInstance();
      fragment.setArguments(bundle);
      return fragment;
    } catch (java.lang.InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    lazyLoad();
  }

  public String getDetailId() {
    return id;
  }
}
