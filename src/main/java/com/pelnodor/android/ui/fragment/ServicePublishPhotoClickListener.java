/*
 * Forwards a tap on a photo grid cell to ServicePublishPhotoDisplayFragment.onPhotoGridItemClick.
 * Only the cell position is passed on; the view, the row id and the binder are not.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ServicePublishPhotoClickListener implements AdapterView.OnItemClickListener {
  final ServicePublishPhotoDisplayFragment$$ViewBinder binder;
  final ServicePublishPhotoDisplayFragment fragment;

  ServicePublishPhotoClickListener(ServicePublishPhotoDisplayFragment$$ViewBinder binder, ServicePublishPhotoDisplayFragment target) {
    this.binder = binder;
    fragment = target;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.onPhotoGridItemClick(i);
  }
}
